package com.bellabex.billio.di;

import com.bellabex.billio.data.local.BillioDatabase;
import com.bellabex.billio.data.local.dao.ProductDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideProductDaoFactory implements Factory<ProductDao> {
  private final Provider<BillioDatabase> dbProvider;

  public AppModule_ProvideProductDaoFactory(Provider<BillioDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ProductDao get() {
    return provideProductDao(dbProvider.get());
  }

  public static AppModule_ProvideProductDaoFactory create(Provider<BillioDatabase> dbProvider) {
    return new AppModule_ProvideProductDaoFactory(dbProvider);
  }

  public static ProductDao provideProductDao(BillioDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProductDao(db));
  }
}
