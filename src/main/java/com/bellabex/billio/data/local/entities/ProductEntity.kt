package com.bellabex.billio.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One purchase. Dates are epoch milliseconds; receiptImagePath is a file:// or content:// string.
 */
@Entity(tableName = "products")
data class ProductEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val brand: String,
    val price: Double,
    val category: String,
    val purchaseDate: Long,
    val expiryDate: Long,
    val receiptImagePath: String? = null
)
