/*
 * Works like SetThemeMode0 but passes mode 1; the picker state is set false only after the mode is
 * applied.
 */
package com.bellabex.billio.ui.screens.settings

import androidx.compose.runtime.MutableState

internal class SetThemeMode1(
    private val viewModel: SettingsViewModel,
    private val showThemePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.setThemeMode(1)
        showThemePicker.value = false
    }
}
