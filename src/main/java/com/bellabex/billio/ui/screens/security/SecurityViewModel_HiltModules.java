/*
 * Registers SecurityViewModel with Hilt's view-model lookup. BindsModule maps the view model into
 * the ViewModel map and KeyModule adds the key to the key set, both under the same class-name
 * string, which must match in both places.
 */
package com.bellabex.billio.ui.screens.security;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SecurityViewModel_HiltModules {
  private SecurityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.bellabex.billio.ui.screens.security.SecurityViewModel")
    public abstract ViewModel binds(SecurityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static and returning a constant, so the key is contributed without any instance or
     * dependency.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bellabex.billio.ui.screens.security.SecurityViewModel";
    }
  }
}
