/*
 * Implements ExpiryWorker_AssistedFactory by forwarding to ExpiryWorker_Factory. The context and
 * parameters passed to create() go straight to delegateFactory.get, which adds the injected
 * product DAO.
 */
package com.bellabex.billio.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ExpiryWorker_AssistedFactory_Impl implements ExpiryWorker_AssistedFactory {
  private final ExpiryWorker_Factory delegateFactory;

  ExpiryWorker_AssistedFactory_Impl(ExpiryWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExpiryWorker create(Context context, WorkerParameters params) {
    // A new worker is built on each call, and only the DAO comes from injection.
    return delegateFactory.get(context, params);
  }

  public static Provider<ExpiryWorker_AssistedFactory> create(
      ExpiryWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ExpiryWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as the javax.inject variant above, typed as Dagger's internal Provider;
   * InstanceFactory returns that one wrapper on every get().
   */
  public static dagger.internal.Provider<ExpiryWorker_AssistedFactory> createFactoryProvider(
      ExpiryWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ExpiryWorker_AssistedFactory_Impl(delegateFactory));
  }
}
