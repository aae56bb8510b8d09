/*
 * Reads the product id from navigation state, exposes the product and the currency symbol as
 * flows, and deletes the product before calling back.
 */
package com.bellabex.billio.ui.screens.product_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellabex.billio.data.local.entities.ProductEntity
import com.bellabex.billio.data.local.preferences.SettingsRepository
import com.bellabex.billio.domain.repository.BillioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val repository: BillioRepository,
    settingsRepository: SettingsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Becomes -1L when the "productId" argument is missing.
     */
    private val productId: Long = savedStateHandle.get<Long>("productId") ?: -1L

    val product: Flow<ProductEntity?> = repository.getProductByIdAsFlow(productId)
    val currencySymbol: Flow<String> = settingsRepository.currencySymbol

    /**
     * Reloads the row by id and deletes it if found. onBack runs after the delete finishes, and
     * also when nothing was found, so the caller's back action runs in both cases.
     */
    fun deleteProduct(onBack: () -> Unit) {
        viewModelScope.launch {
            repository.getProductById(productId)?.let { repository.deleteProduct(it) }
            onBack()
        }
    }
}
