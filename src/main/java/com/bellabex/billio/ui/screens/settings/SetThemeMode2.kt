/*
 * Same callable shape with mode 2; each invocation makes one setThemeMode call, then writes false
 * to showThemePicker.
 */
package com.bellabex.billio.ui.screens.settings

import androidx.compose.runtime.MutableState

internal class SetThemeMode2(
    private val viewModel: SettingsViewModel,
    private val showThemePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.setThemeMode(2)
        showThemePicker.value = false
    }
}
