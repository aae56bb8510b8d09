/*
 * Draws the PIN lock screen and forwards every key press to SecurityViewModel, which owns the
 * entered pin and the message; the screen only reflects them. A fingerprint button appears when
 * BiometricManager reports weak biometrics ready, and a successful prompt calls
 * unlockWithBiometric. The composable must run inside a FragmentActivity, because the cast and the
 * biometric prompt both need one.
 */
package com.bellabex.billio.ui.screens.security

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * The PIN lock: message, four dots, a keypad, backspace and, where the device offers it, biometrics.
 */
@Composable
fun SecurityScreen(viewModel: SecurityViewModel) {
    val pin by viewModel.pin.collectAsState()
    val message by viewModel.message.collectAsState()
    // The cast throws ClassCastException if the hosting context is not a FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    // Re-evaluated on each recomposition. Only BIOMETRIC_SUCCESS counts, so a device with no
    // enrolled biometrics gets no button.
    val canUseBiometric = BiometricManager.from(activity).canAuthenticate(BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(Modifier.background(MaterialTheme.colorScheme.primary, CircleShape)) { ComposableSingletons.lockIcon() }
        Text(message, style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Dot i is filled while i < pin.length, so pin "12" fills the first two dots. There
            // are always four dots, whatever the length.
            repeat(4) { index ->
                val filled = index < pin.length
                Box(
                    Modifier.size(16.dp).background(
                        if (filled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
                        CircleShape
                    )
                )
            }
        }
        // Rows 1–3, 4–6 and 7–9; each key sends its digit as a one-character string.
        listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9")).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) { row.forEach { KeypadKey(it, viewModel::onPinInput) } }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
            // The 64dp box is drawn even when empty, so the 0 key stays centred under 8 whether or
            // not the biometric button shows.
            Box(Modifier.size(64.dp), contentAlignment = Alignment.Center) {
                if (canUseBiometric) {
                    FilledIconButton(onClick = { authenticate(activity, viewModel) }) { ComposableSingletons.fingerprintIcon() }
                }
            }
            KeypadKey("0", viewModel::onPinInput)
            IconButton(onClick = viewModel::onBackspace, modifier = Modifier.size(64.dp)) {
                Icon(Icons.AutoMirrored.Filled.Backspace, "Backspace")
            }
        }
    }
}

@Composable
private fun KeypadKey(digit: String, onDigit: (String) -> Unit) {
    TextButton(onClick = { onDigit(digit) }, modifier = Modifier.size(64.dp)) {
        Text(digit, fontSize = 24.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Builds a new prompt on every tap, with callbacks delivered on the main thread. Only success is
 * handled; failed attempts, errors and the "Use passcode" button leave the keypad as it was.
 */
private fun authenticate(activity: FragmentActivity, viewModel: SecurityViewModel) {
    val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            viewModel.unlockWithBiometric()
        }
    })
    prompt.authenticate(
        BiometricPrompt.PromptInfo.Builder()
            .setTitle("Unlock Billio")
            .setAllowedAuthenticators(BIOMETRIC_WEAK)
            .setNegativeButtonText("Use passcode")
            .build()
    )
}
