/*
 * Holds the fields parsed from a receipt; any of them may be null.
 */
package com.bellabex.billio.util

data class OcrResult(
    val brand: String? = null,
    val productName: String? = null,
    val price: Double? = null,
    val totalAmount: Double? = null,
    val purchaseDate: Long? = null
)
