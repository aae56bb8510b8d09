/*
 * Creates ProductListViewModel objects for Dagger. The constructor only stores three providers.
 * get() pulls one value from each, in the order repository, settings repository, saved-state
 * handle, and passes them to newInstance, which calls the view model's constructor. create() wraps
 * the providers without resolving any of them, so no dependency is fetched until get() runs.
 */
package com.bellabex.billio.ui.screens.product_list;

import androidx.lifecycle.SavedStateHandle;

import com.bellabex.billio.data.local.preferences.SettingsRepository;
import com.bellabex.billio.domain.repository.BillioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListViewModel_Factory implements Factory<ProductListViewModel> {
  private final Provider<BillioRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProductListViewModel_Factory(Provider<BillioRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProductListViewModel get() {
    // Every call asks all three providers again, so whether two view models share a repository
    // depends on how those providers are scoped, not on this factory.
    return newInstance(repositoryProvider.get(), settingsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ProductListViewModel_Factory create(
      Provider<BillioRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProductListViewModel_Factory(repositoryProvider, settingsRepositoryProvider, savedStateHandleProvider);
  }

  public static ProductListViewModel newInstance(BillioRepository repository,
      SettingsRepository settingsRepository, SavedStateHandle savedStateHandle) {
    return new ProductListViewModel(repository, settingsRepository, savedStateHandle);
  }
}
