/*
 * Wraps KeyModule.provide() as a Dagger Factory for the AddEditViewModel key string. create()
 * returns the single instance held by InstanceHolder, which the JVM initializes only on first
 * access. provide() rejects a null key through checkNotNullFromProvides.
 */
package com.bellabex.billio.ui.screens.add_edit_product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
