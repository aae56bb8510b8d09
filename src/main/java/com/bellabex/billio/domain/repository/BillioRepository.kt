/*
 * Domain contract for product and category storage, implemented by BillioRepositoryImpl and bound
 * in AppModule. Ongoing reads return Flow, and one-off reads and writes are suspend functions.
 */
package com.bellabex.billio.domain.repository

import com.bellabex.billio.data.local.entities.CategoryEntity
import com.bellabex.billio.data.local.entities.ProductEntity
import kotlinx.coroutines.flow.Flow

interface BillioRepository {
    fun getAllProducts(): Flow<List<ProductEntity>>
    fun getProductByIdAsFlow(id: Long): Flow<ProductEntity?>
    /**
     * One-shot counterpart to getProductByIdAsFlow, with a nullable result that callers must
     * handle.
     */
    suspend fun getProductById(id: Long): ProductEntity?
    fun searchProducts(query: String): Flow<List<ProductEntity>>
    fun getProductsByCategory(category: String): Flow<List<ProductEntity>>
    fun getExpiringSoonProducts(timestamp: Long): Flow<List<ProductEntity>>
    
    suspend fun insertProduct(product: ProductEntity): Long
    suspend fun updateProduct(product: ProductEntity)
    suspend fun deleteProduct(product: ProductEntity)
    
    fun getProductsCount(): Flow<Int>
    /**
     * Takes the time as a parameter, so callers choose what counts as now.
     */
    fun getActiveWarrantiesCount(currentTimestamp: Long): Flow<Int>
    
    fun getAllCategories(): Flow<List<CategoryEntity>>
    suspend fun insertCategory(category: CategoryEntity)
    suspend fun deleteCategory(category: CategoryEntity)
    suspend fun getCategoryCount(): Int
}
