/*
 * Connects the settings screen to SettingsRepository: it exposes theme and currency as flows and
 * writes changes on viewModelScope. It also runs the full CSV export and posts a notification
 * afterwards.
 */
package com.bellabex.billio.ui.screens.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellabex.billio.data.local.preferences.SettingsRepository
import com.bellabex.billio.domain.repository.BillioRepository
import com.bellabex.billio.util.ExportUtils
import com.bellabex.billio.util.NotificationHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val repository: BillioRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    val themeMode: Flow<Int> = settingsRepository.themeMode
    val currencySymbol: Flow<String> = settingsRepository.currencySymbol

    /**
     * Fire-and-forget write; the screen sees the new value when the repository's themeMode flow
     * emits it.
     */
    fun setThemeMode(mode: Int) {
        viewModelScope.launch { settingsRepository.setThemeMode(mode) }
    }

    fun setCurrencySymbol(symbol: String) {
        viewModelScope.launch { settingsRepository.setCurrencySymbol(symbol) }
    }

    /**
     * Writes every product to the CSV in Downloads; the notification comes only when a file was written.
     */
    fun exportAllToCsv(context: Context) {
        viewModelScope.launch {
            // first() takes the product list as it is now and stops collecting, so the CSV is a
            // single snapshot. The returned URI string is what gets passed on to the notification.
            val uri = ExportUtils.exportToCsv(context, repository.getAllProducts().first())
            if (uri.isNotEmpty()) {
                NotificationHelper(context).showExportNotification("Billio_Full_Inventory_Export.csv", uri)
            }
        }
    }
}
