/*
 * Returns a lambda that sets the full-screen receipt flag only when a receipt image path exists.
 */
package com.bellabex.billio.ui.screens.product_detail

import androidx.compose.runtime.MutableState
import com.bellabex.billio.data.local.entities.ProductEntity

internal fun ReceiptClickAction(item: ProductEntity, showReceiptFullScreen: MutableState<Boolean>) = {
    if (item.receiptImagePath != null) showReceiptFullScreen.value = true
}
