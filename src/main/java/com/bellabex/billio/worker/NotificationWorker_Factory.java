/*
 * Builds NotificationWorker objects. get() takes the context and worker parameters from its
 * caller, fetches a BillioRepository from the stored provider, and passes all three to
 * newInstance, which calls the worker's constructor. create() only wraps the provider.
 */
package com.bellabex.billio.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.bellabex.billio.domain.repository.BillioRepository;

import javax.inject.Provider;

public final class NotificationWorker_Factory {
  private final Provider<BillioRepository> repositoryProvider;

  public NotificationWorker_Factory(Provider<BillioRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public NotificationWorker get(Context context, WorkerParameters params) {
    // The repository provider is queried anew on each call.
    return newInstance(context, params, repositoryProvider.get());
  }

  public static NotificationWorker_Factory create(
      Provider<BillioRepository> repositoryProvider) {
    return new NotificationWorker_Factory(repositoryProvider);
  }

  public static NotificationWorker newInstance(Context context, WorkerParameters params,
      BillioRepository repository) {
    return new NotificationWorker(context, params, repository);
  }
}
