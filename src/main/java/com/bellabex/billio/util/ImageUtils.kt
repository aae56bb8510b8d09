package com.bellabex.billio.util

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

object ImageUtils {

    fun saveUriLocally(context: Context, uri: Uri): String? {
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
            null
        }
    }
}
