/*
 * Creates InitializeCategoriesUseCase instances for Dagger from a single BillioRepository
 * provider. The provider is stored at construction and queried only inside get(), which hands the
 * repository to newInstance. newInstance can also be called directly with an already available
 * repository, skipping the provider.
 */
package com.bellabex.billio.domain.usecase;

import com.bellabex.billio.domain.repository.BillioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializeCategoriesUseCase_Factory implements Factory<InitializeCategoriesUseCase> {
  private final Provider<BillioRepository> repositoryProvider;

  public InitializeCategoriesUseCase_Factory(Provider<BillioRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InitializeCategoriesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static InitializeCategoriesUseCase_Factory create(
      Provider<BillioRepository> repositoryProvider) {
    return new InitializeCategoriesUseCase_Factory(repositoryProvider);
  }

  public static InitializeCategoriesUseCase newInstance(BillioRepository repository) {
    return new InitializeCategoriesUseCase(repository);
  }
}
