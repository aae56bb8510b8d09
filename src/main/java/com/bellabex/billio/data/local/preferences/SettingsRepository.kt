package com.bellabex.billio.data.local.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.bellabex.billio.util.Config
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's preferences in one DataStore file. Theme mode: 0 follows the system, 1 light, 2 dark.
 */
@Singleton
class SettingsRepository @Inject constructor(
    @ApplicationContext context: Context
) {
    private val dataStore: DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") }

    private val currencyKey = stringPreferencesKey("currency_symbol")
    private val lockPinKey = stringPreferencesKey("lock_pin")
    private val themeModeKey = intPreferencesKey("theme_mode")
    private val onboardingDoneKey = booleanPreferencesKey("onboarding_done")

    val currencySymbol: Flow<String> = dataStore.data.map { it[currencyKey] ?: Config.DEFAULT_CURRENCY }
    val themeMode: Flow<Int> = dataStore.data.map { it[themeModeKey] ?: 0 }
    val onboardingDone: Flow<Boolean> = dataStore.data.map { it[onboardingDoneKey] ?: false }

    fun getLockPin(): Flow<String> = dataStore.data.map { it[lockPinKey] ?: "" }

    suspend fun setLockPin(pin: String) {
        dataStore.edit { it[lockPinKey] = pin }
    }

    suspend fun setCurrencySymbol(symbol: String) {
        dataStore.edit { it[currencyKey] = symbol }
    }

    suspend fun setThemeMode(mode: Int) {
        dataStore.edit { it[themeModeKey] = mode }
    }

    suspend fun setOnboardingDone() {
        dataStore.edit { it[onboardingDoneKey] = true }
    }
}
