package com.bellabex.billio.domain.usecase

import com.bellabex.billio.data.local.entities.CategoryEntity
import com.bellabex.billio.domain.repository.BillioRepository
import javax.inject.Inject

/**
 * Seeds a small set of default categories when no categories exist yet.
 */
class InitializeCategoriesUseCase @Inject constructor(
    private val repository: BillioRepository
) {
    suspend operator fun invoke() {
        // Any existing category, including a user-added one, skips seeding entirely.
        if (repository.getCategoryCount() != 0) return
        // These names must match the category strings used by the demo products.
        listOf("Electronics", "Appliances", "Gadgets", "Furniture", "Others").forEach {
            repository.insertCategory(CategoryEntity(name = it, isPreBuilt = true))
        }
    }
}
