/*
 * Invoking this () -> Unit passes theme mode 0 to the view model, then writes false to the picker
 * state.
 */
package com.bellabex.billio.ui.screens.settings

import androidx.compose.runtime.MutableState

internal class SetThemeMode0(
    private val viewModel: SettingsViewModel,
    private val showThemePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.setThemeMode(0)
        showThemePicker.value = false
    }
}
