/*
 * Builds BillioRepositoryImpl objects for Dagger from two DAO providers. The constructor only
 * stores the providers. Each get() call resolves a ProductDao and a CategoryDao and passes both to
 * newInstance, which calls the repository constructor. create() is the static way to obtain the
 * factory.
 */
package com.bellabex.billio.data.repository;

import com.bellabex.billio.data.local.dao.CategoryDao;
import com.bellabex.billio.data.local.dao.ProductDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillioRepositoryImpl_Factory implements Factory<BillioRepositoryImpl> {
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  public BillioRepositoryImpl_Factory(Provider<ProductDao> productDaoProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    this.productDaoProvider = productDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public BillioRepositoryImpl get() {
    // No instance is cached here, so every get() call builds a new repository from whatever DAOs
    // the providers return at that moment.
    return newInstance(productDaoProvider.get(), categoryDaoProvider.get());
  }

  public static BillioRepositoryImpl_Factory create(Provider<ProductDao> productDaoProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    return new BillioRepositoryImpl_Factory(productDaoProvider, categoryDaoProvider);
  }

  public static BillioRepositoryImpl newInstance(ProductDao productDao,
      CategoryDao categoryDao) {
    return new BillioRepositoryImpl(productDao, categoryDao);
  }
}
