// Stand-in for ML Kit's InputImage (ML Kit is native Android code that cannot run on this host):
// the image is copied to a local file that the text recogniser stand-in hands to tesseract.
package com.google.mlkit.vision.common

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

class InputImage private constructor(val file: File) {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun fromFilePath(context: Context, uri: Uri): InputImage {
            val file = File.createTempFile("ocr_", ".img", context.cacheDir)
            val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            return InputImage(file)
        }
    }
}
