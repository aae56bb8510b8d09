/*
 * Returns a lambda that sends a plain-text summary of the product name, brand and formatted expiry
 * date through the system share chooser.
 */
package com.bellabex.billio.ui.screens.product_detail

import android.content.Context
import android.content.Intent
import com.bellabex.billio.data.local.entities.ProductEntity
import com.bellabex.billio.util.DateUtils

internal fun ShareDetailsAction(item: ProductEntity, context: Context) = {
    val shareText = "Billio Summary:\nProduct: ${item.name}\nBrand: ${item.brand}\nExpiry: ${DateUtils.format(item.expiryDate)}"
    val sendIntent = Intent().apply { action = Intent.ACTION_SEND; type = "text/plain"; putExtra(Intent.EXTRA_TEXT, shareText) }
    context.startActivity(Intent.createChooser(sendIntent, "Share Details"))
}
