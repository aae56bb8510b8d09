package com.bellabex.billio.ui.screens.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellabex.billio.data.local.preferences.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SecurityViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val _pin = MutableStateFlow("")
    val pin: StateFlow<String> = _pin.asStateFlow()

    private val _isLocked = MutableStateFlow(true)
    val isLocked: StateFlow<Boolean> = _isLocked.asStateFlow()

    private val _message = MutableStateFlow("Enter your 4-digit passcode")
    val message: StateFlow<String> = _message.asStateFlow()

    // We'll keep a local reference to the current pin for validation; null until it has loaded
    private var savedPin: String? = null

    init {
        viewModelScope.launch {
            // Each stored PIN emission replaces savedPin. An empty value means no passcode exists
            // yet, so the next completed entry is saved rather than checked.
            settingsRepository.getLockPin().collect { pin ->
                savedPin = pin
                if (pin.isEmpty()) {
                    // First time setup
                    _message.value = "Set your 4-digit passcode"
                } else {
                    _message.value = "Enter your 4-digit passcode"
                }
                // Four digits entered before the stored PIN loaded are handled now.
                if (_pin.value.length == 4) handlePinCompletion()
            }
        }
    }

    fun onPinInput(digit: String) {
        // Digits past the fourth are ignored. Completion is checked after appending, so the fourth
        // digit triggers it at once.
        if (_pin.value.length < 4) {
            _pin.value += digit
        }
        
        if (_pin.value.length == 4) {
            handlePinCompletion()
        }
    }

    fun onBackspace() {
        if (_pin.value.isNotEmpty()) {
            _pin.value = _pin.value.dropLast(1)
        }
    }

    private fun handlePinCompletion() {
        // In setup mode the entered PIN is saved, and the screen unlocks only after setLockPin
        // returns. Before the stored PIN has loaded, the digits wait for it.
        val savedPin = savedPin ?: return
        if (savedPin.isEmpty()) {
            // Setup mode
            viewModelScope.launch {
                settingsRepository.setLockPin(_pin.value)
                _isLocked.value = false
            }
        } else {
            // Verify mode
            if (_pin.value == savedPin) {
                _isLocked.value = false
            } else {
                // A wrong PIN clears the input, so the next four digits start a fresh attempt.
                _pin.value = ""
                _message.value = "Pincode is incorrect, try again"
            }
        }
    }
    
    /**
     * This unlocks without any check, so it should be called only after biometric authentication
     * succeeds.
     */
    fun unlockWithBiometric() {
        _isLocked.value = false
    }
}
