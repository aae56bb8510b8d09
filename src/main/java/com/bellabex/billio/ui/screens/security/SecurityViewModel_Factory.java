/*
 * Creates SecurityViewModel objects for Dagger from a single settings-repository provider.
 * create() wraps the provider, and get() fetches a repository from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.bellabex.billio.ui.screens.security;

import com.bellabex.billio.data.local.preferences.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityViewModel_Factory implements Factory<SecurityViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SecurityViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SecurityViewModel get() {
    // The provider is queried on every call, so whether the repository is shared follows the
    // provider's scoping.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static SecurityViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SecurityViewModel_Factory(settingsRepositoryProvider);
  }

  public static SecurityViewModel newInstance(SettingsRepository settingsRepository) {
    return new SecurityViewModel(settingsRepository);
  }
}
