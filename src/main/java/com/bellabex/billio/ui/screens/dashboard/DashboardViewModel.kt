/*
 * Turns the repository's product data and the settings' currency symbol into dashboard figures:
 * counts, the total price of unexpired products, a short list of products expiring soon and
 * spending by category; the repository data streams are read separately, and the derived values
 * are held for the screen in state flows that start with 0.0 or an empty map.
 */
package com.bellabex.billio.ui.screens.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellabex.billio.data.local.preferences.SettingsRepository
import com.bellabex.billio.domain.repository.BillioRepository
import com.bellabex.billio.util.Config
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val repository: BillioRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    val totalProductsCount = repository.getProductsCount()

    /**
     * The current time is read once, when the view model is created, so this count measures
     * against that moment for as long as the view model lives.
     */
    val activeWarrantiesCount = repository.getActiveWarrantiesCount(System.currentTimeMillis())

    /**
     * Unlike the count above, the clock is read again on every product-list emission; stateIn
     * keeps the upstream collecting for 5000 ms after the last subscriber leaves.
     */
    val activeWarrantiesValue: StateFlow<Double> = repository.getAllProducts().map { products ->
        products.filter { it.expiryDate > System.currentTimeMillis() }.sumOf { it.price }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0.0)

    val currencySymbol = settingsRepository.currencySymbol.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Config.DEFAULT_CURRENCY)

    // At most five products expiring within the next 30 days
    val expiringSoonProducts = repository.getExpiringSoonProducts(
        System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000
    ).map { it.take(5) }

    /**
     * Sums prices per category string, so two "Tools" products costing 20.0 and 5.5 yield the
     * entry Tools to 25.5; an empty product list gives an empty map.
     */
    val categorizedExpenses: StateFlow<Map<String, Double>> = repository.getAllProducts().map { products ->
        products.groupBy { it.category }.mapValues { entry -> entry.value.sumOf { it.price } }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())
}
