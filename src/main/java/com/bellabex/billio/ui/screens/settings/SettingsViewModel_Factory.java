/*
 * Creates SettingsViewModel objects for Dagger. The constructor stores providers for the app
 * repository and the settings repository. get() takes one value from each, repository first, and
 * hands both to newInstance, which calls the view model's constructor. create() builds the factory
 * without touching either provider, so neither dependency is resolved before get().
 */
package com.bellabex.billio.ui.screens.settings;

import com.bellabex.billio.data.local.preferences.SettingsRepository;
import com.bellabex.billio.domain.repository.BillioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<BillioRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsViewModel_Factory(Provider<BillioRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are queried on each call, so each new view model gets whatever instances
    // their scoping yields.
    return newInstance(repositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<BillioRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsViewModel_Factory(repositoryProvider, settingsRepositoryProvider);
  }

  public static SettingsViewModel newInstance(BillioRepository repository,
      SettingsRepository settingsRepository) {
    return new SettingsViewModel(repository, settingsRepository);
  }
}
