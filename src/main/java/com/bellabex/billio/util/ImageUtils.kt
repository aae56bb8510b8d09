/*
 * Copies a picked image into app-private storage and reads receipt images back as bitmaps.
 */
package com.bellabex.billio.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

object ImageUtils {

    fun saveUriLocally(context: Context, uri: Uri): String? {
        // A millisecond timestamp gives each copy its own name, so earlier receipts are not
        // overwritten.
        val fileName = "receipt_${System.currentTimeMillis()}.jpg"
        val directory = File(context.filesDir, "receipts")

        if (!directory.exists()) {
            directory.mkdirs()
        }

        val file = File(directory, fileName)

        return try {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            Uri.fromFile(file).toString()

        } catch (e: Exception) {
            e.printStackTrace()
            // Any read or write failure yields null.
            null
        }
    }

    /**
     * Decodes a receipt image from its file:// or content:// string; null when it cannot be read.
     */
    fun loadBitmap(context: Context, path: String): Bitmap? {
        return try {
            context.contentResolver.openInputStream(Uri.parse(path))?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }
}
