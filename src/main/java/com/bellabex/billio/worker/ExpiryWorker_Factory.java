/*
 * Builds ExpiryWorker objects by mixing per-call and injected arguments. get() takes the context
 * and worker parameters from its caller and the ProductDao from the stored provider, then passes
 * all three to newInstance, which calls the worker's constructor. create() only wraps the
 * provider.
 */
package com.bellabex.billio.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.bellabex.billio.data.local.dao.ProductDao;

import javax.inject.Provider;

public final class ExpiryWorker_Factory {
  private final Provider<ProductDao> productDaoProvider;

  public ExpiryWorker_Factory(Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  public ExpiryWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, productDaoProvider.get());
  }

  public static ExpiryWorker_Factory create(Provider<ProductDao> productDaoProvider) {
    return new ExpiryWorker_Factory(productDaoProvider);
  }

  public static ExpiryWorker newInstance(Context context, WorkerParameters params,
      ProductDao productDao) {
    return new ExpiryWorker(context, params, productDao);
  }
}
