package com.bellabex.billio;

/**
 * Interface whose single method SingletonC implements to fill a BillioApp's injected fields.
 */
public interface BillioApp_GeneratedInjector {
  void injectBillioApp(BillioApp billioApp);
}
