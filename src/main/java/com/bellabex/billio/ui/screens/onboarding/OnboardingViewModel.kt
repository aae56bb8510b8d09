/*
 * Persists that onboarding is finished through SettingsRepository, writing on viewModelScope so
 * the call returns at once.
 */
package com.bellabex.billio.ui.screens.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellabex.billio.data.local.preferences.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
     * finishes; repeated clicks launch repeated writes.
     */
    fun completeOnboarding() {
        viewModelScope.launch { settingsRepository.setOnboardingDone() }
    }
}
