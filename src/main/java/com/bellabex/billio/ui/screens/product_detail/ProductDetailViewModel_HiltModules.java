/*
 * Makes ProductDetailViewModel discoverable through Hilt's ViewModel map. BindsModule binds the
 * class into the HiltViewModelMap under its fully qualified name. KeyModule contributes the same
 * name to the key set, so lookup depends on the two strings matching exactly.
 */
package com.bellabex.billio.ui.screens.product_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductDetailViewModel_HiltModules {
  private ProductDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.bellabex.billio.ui.screens.product_detail.ProductDetailViewModel")
    public abstract ViewModel binds(ProductDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must remain identical to the @StringKey on BindsModule.binds.
      return "com.bellabex.billio.ui.screens.product_detail.ProductDetailViewModel";
    }
  }
}
