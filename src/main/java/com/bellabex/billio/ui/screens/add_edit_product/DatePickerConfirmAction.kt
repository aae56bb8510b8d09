/*
 * Commits the picker's chosen date as the expiry date and hides the picker.
 */
package com.bellabex.billio.ui.screens.add_edit_product

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState

internal fun confirmPickedDate(
    datePickerState: DatePickerState,
    viewModel: AddEditViewModel,
    showDatePicker: MutableState<Boolean>
) {
    // With no selection the expiry date stays as it was, but the picker still closes.
    datePickerState.selectedDateMillis?.let { viewModel.onExpiryDateChange(it) }
    showDatePicker.value = false
}
