/*
 * Sets BillioApp's workerFactory field. injectMembers fetches a HiltWorkerFactory from the stored
 * provider and hands it to the static injectWorkerFactory, which does the plain field assignment.
 */
package com.bellabex.billio;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillioApp_MembersInjector implements MembersInjector<BillioApp> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public BillioApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<BillioApp> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new BillioApp_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(BillioApp instance) {
    // get() runs on each injectMembers call, not at construction, so the factory is resolved only
    // when an app instance is injected.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(BillioApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
