/*
 * Registers AddEditViewModel with Hilt's ViewModel lookup through two Dagger modules. BindsModule
 * puts the ViewModel into the HiltViewModelMap under its fully qualified class name. KeyModule
 * adds that same string to the key set, so the two literals must stay identical.
 */
package com.bellabex.billio.ui.screens.add_edit_product;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddEditViewModel_HiltModules {
  private AddEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.bellabex.billio.ui.screens.add_edit_product.AddEditViewModel")
    public abstract ViewModel binds(AddEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same literal as the @StringKey on BindsModule.binds; a mismatch would separate the key set
      // entry from the map entry.
      return "com.bellabex.billio.ui.screens.add_edit_product.AddEditViewModel";
    }
  }
}
