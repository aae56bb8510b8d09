/*
 * Declares the Dagger modules that make CategoryViewModel reachable through Hilt's ViewModel map.
 * BindsModule binds the class into the map under its fully qualified name. KeyModule contributes
 * the same name to the key set.
 */
package com.bellabex.billio.ui.screens.category_management;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryViewModel_HiltModules {
  private CategoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.bellabex.billio.ui.screens.category_management.CategoryViewModel")
    public abstract ViewModel binds(CategoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey value on BindsModule.binds character for character, since both
      // refer to one entry.
      return "com.bellabex.billio.ui.screens.category_management.CategoryViewModel";
    }
  }
}
