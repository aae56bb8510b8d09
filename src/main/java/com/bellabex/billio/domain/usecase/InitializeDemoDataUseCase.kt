/*
 * Seeds four sample products when there are no products yet. It reads the product count once from
 * the repository's Flow. Only when that count is zero does it build products whose purchase and
 * expiry dates are whole-day offsets from the current clock: two ahead, one twelve days ahead and
 * one already past. It then inserts them one at a time.
 */
package com.bellabex.billio.domain.usecase

import com.bellabex.billio.data.local.entities.ProductEntity
import com.bellabex.billio.domain.repository.BillioRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class InitializeDemoDataUseCase @Inject constructor(
    private val repository: BillioRepository
) {
    suspend operator fun invoke() {
        // first() takes one emission and stops collecting, so the Flow becomes a single value.
        val count = repository.getProductsCount().first()
        // Any existing product, demo or user-made, skips seeding, so later runs add nothing.
        if (count == 0) {
            // 86400000L is the number of milliseconds in a day, so 86400000L * 12L puts the
            // dishwasher's expiry twelve days ahead. Each date reads System.currentTimeMillis()
            // separately.
            val demoProducts = listOf(
                ProductEntity(
                    name = "Pixel 8 Pro",
                    brand = "Google",
                    price = 999.0,
                    category = "Electronics",
                    purchaseDate = System.currentTimeMillis() - 86400000L * 10L, // 10 days ago
                    expiryDate = System.currentTimeMillis() + 86400000L * 355L // active
                ),
                ProductEntity(
                    name = "MacBook Air M2",
                    brand = "Apple",
                    price = 1199.0,
                    category = "Electronics",
                    purchaseDate = System.currentTimeMillis() - 86400000L * 180L, // 6 months ago
                    expiryDate = System.currentTimeMillis() + 86400000L * 185L // active
                ),
                ProductEntity(
                    name = "Dishwasher",
                    brand = "Bosch",
                    price = 749.0,
                    category = "Appliances",
                    purchaseDate = System.currentTimeMillis() - 86400000L * 700L, // ~2 years ago
                    expiryDate = System.currentTimeMillis() + 86400000L * 12L // expiring soon
                ),
                ProductEntity(
                    name = "Coffee Maker",
                    brand = "Keurig",
                    price = 129.0,
                    category = "Appliances",
                    purchaseDate = System.currentTimeMillis() - 86400000L * 360L, // 1 year ago
                    expiryDate = System.currentTimeMillis() - 86400000L * 5L // expired
                )
            )
            // Inserts run one after another in this coroutine, and the returned ids are discarded.
            demoProducts.forEach {
                repository.insertProduct(it)
            }
        }
    }
}
