package com.bellabex.billio;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written in the form of the class Hilt's processor would generate. It names DaggerBillioApp_HiltComponents_SingletonC,
 * so it is a root of the Dagger javac run.
 */
public abstract class Hilt_BillioApp extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerBillioApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BillioApp.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((BillioApp_GeneratedInjector) generatedComponent()).injectBillioApp(UnsafeCasts.<BillioApp>unsafeCast(this));
    super.onCreate();
  }
}
