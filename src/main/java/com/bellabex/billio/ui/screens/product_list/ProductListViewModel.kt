/*
 * Turns the saved search text and category choice into a live product list that follows both.
 */
package com.bellabex.billio.ui.screens.product_list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.bellabex.billio.data.local.entities.CategoryEntity
import com.bellabex.billio.data.local.entities.ProductEntity
import com.bellabex.billio.data.local.preferences.SettingsRepository
import com.bellabex.billio.domain.repository.BillioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The search text and the chosen category (null = all) live in the SavedStateHandle.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ProductListViewModel @Inject constructor(
    private val repository: BillioRepository,
    settingsRepository: SettingsRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val searchQuery: StateFlow<String> = savedStateHandle.getStateFlow(SEARCH_KEY, "")
    val selectedCategory: StateFlow<String?> = savedStateHandle.getStateFlow(CATEGORY_KEY, null)
    val categories: Flow<List<CategoryEntity>> = repository.getAllCategories()
    val currencySymbol: Flow<String> = settingsRepository.currencySymbol

    /**
     * When either value changes, flatMapLatest cancels the old repository flow and picks a new
     * source. A non-blank query wins and is trimmed, with the category applied in memory by exact
     * name: "  tv " with "Electronics" searches "tv" and keeps only Electronics rows. A blank
     * query such as "   " falls through to the category query, and a blank query with a null
     * category lists every product.
     */
    val products: Flow<List<ProductEntity>> = combine(searchQuery, selectedCategory) { query, category -> query to category }
        .flatMapLatest { (query, category) ->
            when {
                query.isNotBlank() -> repository.searchProducts(query.trim())
                    .map { found -> if (category == null) found else found.filter { it.category == category } }
                category != null -> repository.getProductsByCategory(category)
                else -> repository.getAllProducts()
            }
        }

    /**
     * The raw text is stored untrimmed so the field shows exactly what was typed; trimming happens
     * only when querying.
     */
    fun onSearchQueryChange(query: String) {
        savedStateHandle[SEARCH_KEY] = query
    }

    fun onCategorySelected(category: String?) {
        savedStateHandle[CATEGORY_KEY] = category
    }

    /**
     * These names are the SavedStateHandle keys, and renaming one means values saved under the old
     * name are not read back after process recreation.
     */
    private companion object {
        const val SEARCH_KEY = "searchQuery"
        const val CATEGORY_KEY = "selectedCategory"
    }
}
