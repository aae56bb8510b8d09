/*
 * Constructs DashboardViewModel for Dagger from a BillioRepository provider and a
 * SettingsRepository provider. The constructor only stores them. Each get() resolves both and
 * calls newInstance, which invokes the ViewModel constructor in that argument order. create() is
 * the static factory entry point.
 */
package com.bellabex.billio.ui.screens.dashboard;

import com.bellabex.billio.data.local.preferences.SettingsRepository;
import com.bellabex.billio.domain.repository.BillioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<BillioRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DashboardViewModel_Factory(Provider<BillioRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The repository is resolved before the settings repository on every call, and nothing is
    // cached, so each get() yields a new ViewModel.
    return newInstance(repositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<BillioRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DashboardViewModel_Factory(repositoryProvider, settingsRepositoryProvider);
  }

  public static DashboardViewModel newInstance(BillioRepository repository,
      SettingsRepository settingsRepository) {
    return new DashboardViewModel(repository, settingsRepository);
  }
}
