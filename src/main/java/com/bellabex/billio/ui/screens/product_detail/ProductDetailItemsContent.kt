/*
 * Lays out three labelled rows for a product: activation date, expiry date and the total days
 * between them. The rows sit in one padded column with faint dividers between them.
 */
package com.bellabex.billio.ui.screens.product_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AvTimer
import androidx.compose.material.icons.outlined.EventAvailable
import androidx.compose.material.icons.outlined.WorkspacePremium
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bellabex.billio.data.local.entities.ProductEntity
import com.bellabex.billio.util.DateUtils

@Composable
internal fun ProductDetailItemsContent(item: ProductEntity) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row pairs a label, a formatted value, an icon and a fixed accent colour.
        DetailItem("Activation Date", DateUtils.format(item.purchaseDate), Icons.Outlined.EventAvailable, Color(0xFF6366F1))
        // The 24dp vertical padding on the divider sets the gap between rows, and the 15% alpha
        // outline colour keeps the line faint.
        HorizontalDivider(modifier = Modifier.padding(vertical = 24.dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.15f))
        DetailItem("Protection Expiry", DateUtils.format(item.expiryDate), Icons.Outlined.WorkspacePremium, Color(0xFFF43F5E))
        HorizontalDivider(modifier = Modifier.padding(vertical = 24.dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.15f))
        // The purchase date is passed as the start instead of today, so the label treats the
        // result as the whole protection span, e.g. "365 Days Total".
        DetailItem("Protection Duration", "${DateUtils.getDaysLeft(item.purchaseDate, item.expiryDate)} Days Total", Icons.Outlined.AvTimer, Color(0xFFF59E0B))
    }
}
