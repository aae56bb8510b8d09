/*
 * Supplies the BillioRepository interface binding by delegating to AppModule.provideRepository,
 * reached through AppModule's INSTANCE field. get() resolves a ProductDao and a CategoryDao from
 * the stored providers and forwards them to the static provideRepository. Callers obtain the
 * factory through create().
 */
package com.bellabex.billio.di;

import com.bellabex.billio.data.local.dao.CategoryDao;
import com.bellabex.billio.data.local.dao.ProductDao;
import com.bellabex.billio.domain.repository.BillioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRepositoryFactory implements Factory<BillioRepository> {
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  public AppModule_ProvideRepositoryFactory(Provider<ProductDao> productDaoProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    this.productDaoProvider = productDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public BillioRepository get() {
    return provideRepository(productDaoProvider.get(), categoryDaoProvider.get());
  }

  public static AppModule_ProvideRepositoryFactory create(
      Provider<ProductDao> productDaoProvider, Provider<CategoryDao> categoryDaoProvider) {
    return new AppModule_ProvideRepositoryFactory(productDaoProvider, categoryDaoProvider);
  }

  public static BillioRepository provideRepository(ProductDao productDao,
      CategoryDao categoryDao) {
    // checkNotNullFromProvides throws a NullPointerException if AppModule returns null, so a
    // missing repository fails here instead of at a later use site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRepository(productDao, categoryDao));
  }
}
