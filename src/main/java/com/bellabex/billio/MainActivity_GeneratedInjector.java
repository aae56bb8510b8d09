package com.bellabex.billio;

/**
 * Interface whose single method ActivityC implements to fill a MainActivity's injected fields.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
