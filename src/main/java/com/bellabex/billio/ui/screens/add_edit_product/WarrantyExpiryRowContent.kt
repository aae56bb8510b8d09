/*
 * Shows the current expiry date from the UI state in a padded row. The row holds a calendar icon,
 * a small label above the formatted date, and an edit-calendar icon pushed to the far end.
 */
package com.bellabex.billio.ui.screens.add_edit_product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EditCalendar
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.bellabex.billio.util.DateUtils

// Composable for the date display row
@Composable
internal fun WarrantyExpiryRow(state: State<AddEditUiState>) {
    Row(modifier = Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description and is tinted with the theme's error colour.
        Icon(
            Icons.Outlined.CalendarToday,
            null,
            tint = MaterialTheme.colorScheme.error
        )
        Spacer(Modifier.width(16.dp))
        Column {
            Text(
                "Warranty Expires On",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Reading state.value here makes the row recompose whenever the expiry date changes;
            // DateUtils turns the stored value into text.
            Text(
                DateUtils.format(state.value.expiryDate),
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // This weighted spacer takes all leftover width, which pushes the trailing icon to the
        // row's end edge.
        Spacer(Modifier.weight(1f))
        // The icon has no content description and no click handler in this row.
        Icon(Icons.Default.EditCalendar, null, modifier = Modifier.size(20.dp))
    }
}
