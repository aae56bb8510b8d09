package com.bellabex.billio.ui.screens.category_management

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellabex.billio.data.local.entities.CategoryEntity
import com.bellabex.billio.domain.repository.BillioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val repository: BillioRepository
) : ViewModel() {

    val categories: Flow<List<CategoryEntity>> = repository.getAllCategories()

    /**
     * A blank name, or one that exists already (ignoring case), is not added.
     */
    fun addCategory(name: String) {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        viewModelScope.launch {
            if (repository.getAllCategories().first().none { it.name.equals(trimmed, ignoreCase = true) }) {
                repository.insertCategory(CategoryEntity(name = trimmed))
            }
        }
    }

    fun deleteCategory(category: CategoryEntity) {
        viewModelScope.launch { repository.deleteCategory(category) }
    }
}
