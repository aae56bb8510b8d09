package com.bellabex.billio.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isPreBuilt marks the categories seeded at first start; only user-added ones can be deleted.
 */
@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val isPreBuilt: Boolean = false
)
