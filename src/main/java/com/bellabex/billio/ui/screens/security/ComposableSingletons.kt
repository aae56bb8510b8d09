/*
 * Holds two fixed white icon composables for the security screen, kept as object fields so each
 * lambda is created once and reused across recompositions.
 */
package com.bellabex.billio.ui.screens.security

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    /**
     * A null contentDescription makes screen readers skip this lock as decorative; its 20dp
     * padding surrounds the 40dp icon.
     */
    val lockIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Lock,
            contentDescription = null,
            modifier = Modifier.padding(all = 20.dp).size(size = 40.dp),
            tint = Color.White,
        )
    }
    /**
     * Unlike the lock, this carries a description, so screen readers announce it.
     */
    val fingerprintIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Fingerprint,
            contentDescription = "Biometric",
            modifier = Modifier.size(size = 32.dp),
            tint = Color.White,
        )
    }
}
