/*
 * Gives Hilt the two Dagger modules it needs to find OnboardingViewModel. BindsModule maps the
 * class name to the ViewModel binding. KeyModule contributes the identical class name to the
 * HiltViewModelMap key set.
 */
package com.bellabex.billio.ui.screens.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.bellabex.billio.ui.screens.onboarding.OnboardingViewModel")
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept equal to the @StringKey above; renaming or moving the class requires updating both
      // literals.
      return "com.bellabex.billio.ui.screens.onboarding.OnboardingViewModel";
    }
  }
}
