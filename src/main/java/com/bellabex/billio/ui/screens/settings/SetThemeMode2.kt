package com.bellabex.billio.ui.screens.settings

import androidx.compose.runtime.MutableState

/**
 * Applies theme mode 2 before clearing the picker flag, as the others do.
 */
internal class SetThemeMode2(
    private val viewModel: SettingsViewModel,
    private val showThemePickerDelegate: MutableState<Boolean>
) : Function0<Unit> {
    public override operator fun invoke() {
        viewModel.setThemeMode(2)
        showThemePickerDelegate.value = false
    }
}
