/*
 * Backs a product add/edit form with one UI state flow. A saved "productId" other than -1 loads
 * that product once into the state. Each on...Change handler replaces one field. scanReceipt
 * stores the picked image, then merges OCR results. saveProduct turns the state into a
 * ProductEntity and inserts or updates it by id.
 */
package com.bellabex.billio.ui.screens.add_edit_product

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellabex.billio.data.local.entities.CategoryEntity
import com.bellabex.billio.data.local.entities.ProductEntity
import com.bellabex.billio.domain.repository.BillioRepository
import com.bellabex.billio.util.ImageUtils
import com.bellabex.billio.util.OcrUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddEditViewModel @Inject constructor(
    private val repository: BillioRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * -1 means no id was passed, so init loads nothing and the form starts from AddEditUiState
     * defaults.
     */
    private val productId: Long = savedStateHandle.get<Long>("productId") ?: -1L

    val categories: Flow<List<CategoryEntity>> = repository.getAllCategories()

    private val _uiState = MutableStateFlow(AddEditUiState())
    val uiState: StateFlow<AddEditUiState> = _uiState.asStateFlow()

    init {
        if (productId != -1L) {
            viewModelScope.launch {
                // A product that is not found leaves the defaults in place. Price is turned to
                // text for the field, so 12.5 shows as "12.5".
                repository.getProductById(productId)?.let { product ->
                    _uiState.update { it.copy(
                        id = product.id,
                        name = product.name,
                        brand = product.brand,
                        price = product.price.toString(),
                        category = product.category,
                        purchaseDate = product.purchaseDate,
                        expiryDate = product.expiryDate,
                        receiptImagePath = product.receiptImagePath
                    ) }
                }
            }
        }
    }

    fun onNameChange(name: String) = _uiState.update { it.copy(name = name) }
    fun onBrandChange(brand: String) = _uiState.update { it.copy(brand = brand) }
    fun onPriceChange(price: String) = _uiState.update { it.copy(price = price) }
    fun onCategoryChange(category: String) = _uiState.update { it.copy(category = category) }
    fun onPurchaseDateChange(date: Long) = _uiState.update { it.copy(purchaseDate = date) }
    fun onExpiryDateChange(date: Long) = _uiState.update { it.copy(expiryDate = date) }
    fun onImageCaptured(path: String) = _uiState.update { it.copy(receiptImagePath = path) }

    fun scanReceipt(context: Context, uri: Uri) {
        viewModelScope.launch {
            val localPath = ImageUtils.saveUriLocally(context, uri)
            // The path is set before OCR runs. If the local copy returns null, the original uri
            // string is kept instead.
            _uiState.update { it.copy(receiptImagePath = localPath ?: uri.toString()) }
            // What the receipt's text gives fills the form; what it does not find stays as it was.
            val result = OcrUtils.processReceipt(context, uri)
            _uiState.update { it.copy(
                brand = result.brand ?: it.brand,
                name = result.productName ?: it.name,
                price = result.price?.toString() ?: it.price,
                purchaseDate = result.purchaseDate ?: it.purchaseDate
            ) }
        }
    }


    fun saveProduct(onSuccess: () -> Unit) {
        // The state is read once, before launching, so edits made after this call are not part of
        // the saved product.
        val current = uiState.value
        // A blank name, such as "  ", returns without saving, and onSuccess never runs.
        if (current.name.isBlank()) return
        
        viewModelScope.launch {
            val product = ProductEntity(
                id = current.id,
                name = current.name,
                brand = current.brand,
                price = current.price.toDoubleOrNull() ?: 0.0,
                category = current.category,
                purchaseDate = current.purchaseDate,
                expiryDate = current.expiryDate,
                receiptImagePath = current.receiptImagePath
            )
            
            // An id of 0 is taken as a new product to insert. Any other id updates the stored row
            // with that id.
            if (current.id == 0L) {
                repository.insertProduct(product)
            } else {
                repository.updateProduct(product)
            }
            // This runs only after the repository call returns. If the ViewModel is cleared first,
            // viewModelScope cancels the coroutine and onSuccess is skipped.
            onSuccess()
        }
    }
}
