/*
 * Registers SettingsViewModel with Hilt's view-model lookup. BindsModule puts the view model into
 * the ViewModel map and KeyModule puts the key into the key set, both under one class-name string
 * that must be identical in both places.
 */
package com.bellabex.billio.ui.screens.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding has no body; the instance comes from SettingsViewModel's own binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.bellabex.billio.ui.screens.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bellabex.billio.ui.screens.settings.SettingsViewModel";
    }
  }
}
