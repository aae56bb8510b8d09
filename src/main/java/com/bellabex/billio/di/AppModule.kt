/*
 * Hilt module in the singleton component that builds one Room database named billio_db from the
 * application context. It takes that database's two DAOs and wraps them in BillioRepositoryImpl,
 * exposed as BillioRepository. Every provider is @Singleton, so the app shares one database, one
 * of each DAO and one repository.
 */
package com.bellabex.billio.di

import android.content.Context
import androidx.room.Room
import com.bellabex.billio.data.local.BillioDatabase
import com.bellabex.billio.data.local.dao.CategoryDao
import com.bellabex.billio.data.local.dao.ProductDao
import com.bellabex.billio.data.repository.BillioRepositoryImpl
import com.bellabex.billio.domain.repository.BillioRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): BillioDatabase {
        return Room.databaseBuilder(
            context,
            BillioDatabase::class.java,
            "billio_db"
        ).build()
    }
    
    @Provides
    @Singleton
    fun provideProductDao(db: BillioDatabase): ProductDao {
        return db.productDao
    }
    
    @Provides
    @Singleton
    fun provideCategoryDao(db: BillioDatabase): CategoryDao {
        return db.categoryDao
    }
    
    @Provides
    @Singleton
    fun provideRepository(productDao: ProductDao, categoryDao: CategoryDao): BillioRepository {
        return BillioRepositoryImpl(productDao, categoryDao)
    }
}
