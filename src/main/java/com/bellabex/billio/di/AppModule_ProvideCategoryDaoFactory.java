package com.bellabex.billio.di;

import com.bellabex.billio.data.local.BillioDatabase;
import com.bellabex.billio.data.local.dao.CategoryDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
  private final Provider<BillioDatabase> dbProvider;

  public AppModule_ProvideCategoryDaoFactory(Provider<BillioDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CategoryDao get() {
    return provideCategoryDao(dbProvider.get());
  }

  public static AppModule_ProvideCategoryDaoFactory create(Provider<BillioDatabase> dbProvider) {
    return new AppModule_ProvideCategoryDaoFactory(dbProvider);
  }

  public static CategoryDao provideCategoryDao(BillioDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCategoryDao(db));
  }
}
