package com.bellabex.billio.ui.screens.add_edit_product

import com.bellabex.billio.util.DateUtils

/**
 * The form. id 0 is a new product; price is the text as typed. A new product starts bought today
 * with a one-year warranty.
 */
data class AddEditUiState(
    val id: Long = 0L,
    val name: String = "",
    val brand: String = "",
    val price: String = "",
    val category: String = "Others",
    val purchaseDate: Long = System.currentTimeMillis(),
    val expiryDate: Long = DateUtils.calculateExpiryDate(purchaseDate, 0, 1),
    val receiptImagePath: String? = null
)
