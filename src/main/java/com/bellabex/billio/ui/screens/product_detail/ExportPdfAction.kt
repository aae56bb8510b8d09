/*
 * Returns a lambda that exports the product to a PDF and posts a notification only when the export
 * yields a URI string.
 */
package com.bellabex.billio.ui.screens.product_detail

import android.content.Context
import com.bellabex.billio.data.local.entities.ProductEntity
import com.bellabex.billio.util.ExportUtils
import com.bellabex.billio.util.NotificationHelper

internal fun ExportPdfAction(context: Context, item: ProductEntity) = {
    val uriString = ExportUtils.exportToPdf(context, item)
    if (uriString != null) {
        // Spaces become underscores, so a product named "Smart TV" gives
        // Smart_TV_Digital_Receipt.pdf; this name goes only to the notification.
        val fileName = "${item.name.replace(" ", "_")}_Digital_Receipt.pdf"
        val notificationHelper = NotificationHelper(context)
        notificationHelper.showExportNotification(fileName, uriString)
    }
}
