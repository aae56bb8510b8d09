package com.bellabex.billio.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bellabex.billio.data.local.dao.CategoryDao
import com.bellabex.billio.data.local.dao.ProductDao
import com.bellabex.billio.data.local.entities.CategoryEntity
import com.bellabex.billio.data.local.entities.ProductEntity

@Database(entities = [ProductEntity::class, CategoryEntity::class], version = 1, exportSchema = false)
abstract class BillioDatabase : RoomDatabase() {
    abstract val productDao: ProductDao
    abstract val categoryDao: CategoryDao
}
