/*
 * Registers ProductListViewModel with Hilt's view-model lookup through two Dagger modules keyed by
 * the same class-name string. BindsModule adds the view model to a map of ViewModel bindings under
 * that key, and KeyModule adds the same string to the key set, so the two literals must stay
 * identical.
 */
package com.bellabex.billio.ui.screens.product_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductListViewModel_HiltModules {
  private ProductListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.bellabex.billio.ui.screens.product_list.ProductListViewModel")
    public abstract ViewModel binds(ProductListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bellabex.billio.ui.screens.product_list.ProductListViewModel";
    }
  }
}
