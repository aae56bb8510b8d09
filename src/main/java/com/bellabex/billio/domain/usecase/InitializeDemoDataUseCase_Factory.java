/*
 * Produces InitializeDemoDataUseCase objects for Dagger. The BillioRepository provider is kept
 * unresolved until get(), which fetches a repository and passes it to newInstance, the one place
 * the use case constructor is called. create() wraps a provider in a new factory.
 */
package com.bellabex.billio.domain.usecase;

import com.bellabex.billio.domain.repository.BillioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializeDemoDataUseCase_Factory implements Factory<InitializeDemoDataUseCase> {
  private final Provider<BillioRepository> repositoryProvider;

  public InitializeDemoDataUseCase_Factory(Provider<BillioRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InitializeDemoDataUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static InitializeDemoDataUseCase_Factory create(
      Provider<BillioRepository> repositoryProvider) {
    return new InitializeDemoDataUseCase_Factory(repositoryProvider);
  }

  public static InitializeDemoDataUseCase newInstance(BillioRepository repository) {
    return new InitializeDemoDataUseCase(repository);
  }
}
