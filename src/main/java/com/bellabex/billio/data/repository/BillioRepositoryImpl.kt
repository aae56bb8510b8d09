/*
 * Implements the domain repository by passing each call straight to one of two DAOs. Product
 * reads, writes and counts go to ProductDao, and category calls go to CategoryDao. No method
 * changes, caches or combines results, so any filtering, ordering or error behaviour is whatever
 * the DAO gives. Flow methods return the DAO's Flow as is, and suspend methods must be called from
 * a coroutine.
 */
package com.bellabex.billio.data.repository

import com.bellabex.billio.data.local.dao.CategoryDao
import com.bellabex.billio.data.local.dao.ProductDao
import com.bellabex.billio.data.local.entities.CategoryEntity
import com.bellabex.billio.data.local.entities.ProductEntity
import com.bellabex.billio.domain.repository.BillioRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BillioRepositoryImpl @Inject constructor(
    private val productDao: ProductDao,
    private val categoryDao: CategoryDao
) : BillioRepository {
    override fun getAllProducts(): Flow<List<ProductEntity>> = productDao.getAllProducts()
    override fun getProductByIdAsFlow(id: Long): Flow<ProductEntity?> = productDao.getProductByIdAsFlow(id)
    override suspend fun getProductById(id: Long): ProductEntity? = productDao.getProductById(id)
    override fun searchProducts(query: String): Flow<List<ProductEntity>> = productDao.searchProducts(query)
    override fun getProductsByCategory(category: String): Flow<List<ProductEntity>> = productDao.getProductsByCategory(category)
    /**
     * The caller passes in the timestamp, so the reference time is chosen outside this class.
     */
    override fun getExpiringSoonProducts(timestamp: Long): Flow<List<ProductEntity>> = productDao.getExpiringSoonProducts(timestamp)

    /**
     * Returns the Long the DAO reports for the insert, which the demo seeding ignores.
     */
    override suspend fun insertProduct(product: ProductEntity): Long = productDao.insertProduct(product)
    override suspend fun updateProduct(product: ProductEntity) = productDao.updateProduct(product)
    override suspend fun deleteProduct(product: ProductEntity) = productDao.deleteProduct(product)

    override fun getProductsCount(): Flow<Int> = productDao.getProductsCount()
    override fun getActiveWarrantiesCount(currentTimestamp: Long): Flow<Int> = productDao.getActiveWarrantiesCount(currentTimestamp)

    override fun getAllCategories(): Flow<List<CategoryEntity>> = categoryDao.getAllCategories()
    override suspend fun insertCategory(category: CategoryEntity) = categoryDao.insertCategory(category)
    override suspend fun deleteCategory(category: CategoryEntity) = categoryDao.deleteCategory(category)
    /**
     * A one-off suspend count, unlike the Flow-based getProductsCount; the category seeding checks
     * it for zero before inserting defaults.
     */
    override suspend fun getCategoryCount(): Int = categoryDao.getCategoryCount()
}
