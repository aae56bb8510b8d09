/*
 * Renders the save button's bold label, with its wording picked by whether the UI state's id is
 * zero.
 */
package com.bellabex.billio.ui.screens.add_edit_product

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun RowScope.SaveButtonLabel(state: State<AddEditUiState>) {
    // An id of 0L shows "Confirm & Save"; any other id, such as 5L, shows "Update Bill Details".
    Text(
        text = if (state.value.id == 0L) "Confirm & Save" else "Update Bill Details",
        fontWeight = FontWeight.ExtraBold,
        style = MaterialTheme.typography.titleMedium
    )
}
