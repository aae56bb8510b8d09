/*
 * Builds ProductDetailViewModel for Dagger from three providers: BillioRepository,
 * SettingsRepository and SavedStateHandle. All three are stored at construction and resolved
 * together inside get(). The resulting objects go to newInstance in the same order the ViewModel
 * constructor takes them. create() wraps the providers in a new factory.
 */
package com.bellabex.billio.ui.screens.product_detail;

import androidx.lifecycle.SavedStateHandle;

import com.bellabex.billio.data.local.preferences.SettingsRepository;
import com.bellabex.billio.domain.repository.BillioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  private final Provider<BillioRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Unlike the repository providers, this one supplies the SavedStateHandle the ViewModel reads
   * its saved and navigation state from.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProductDetailViewModel_Factory(Provider<BillioRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    // Every call resolves all three providers afresh, in argument order, so each ViewModel gets
    // whatever SavedStateHandle the provider returns at that call.
    return newInstance(repositoryProvider.get(), settingsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ProductDetailViewModel_Factory create(
      Provider<BillioRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProductDetailViewModel_Factory(repositoryProvider, settingsRepositoryProvider, savedStateHandleProvider);
  }

  public static ProductDetailViewModel newInstance(BillioRepository repository,
      SettingsRepository settingsRepository, SavedStateHandle savedStateHandle) {
    return new ProductDetailViewModel(repository, settingsRepository, savedStateHandle);
  }
}
