/*
 * Writes product data to the shared Downloads collection through MediaStore. exportToPdf draws one
 * A4 page for a single product, with its details and, when the stored receipt file decodes, the
 * receipt image scaled below them. exportToCsv writes every product as a quoted row under a
 * header. Both insert a MediaStore entry first and return its content URI as a string, or else
 * null for the PDF and an empty string for the CSV.
 */
package com.bellabex.billio.util

import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.bellabex.billio.data.local.entities.ProductEntity
import java.io.File
import java.io.OutputStream

object ExportUtils {

    fun exportToPdf(context: Context, product: ProductEntity): String? {
        val pdfDocument = PdfDocument()
        val pageWidth = 595 // A4 width in points
        val pageHeight = 842 // A4 height in points
        
        // There is only one page, so anything drawn below the page height is cut off; that is why
        // the receipt image is clamped later.
        val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()
        val page = pdfDocument.startPage(pageInfo)
        val canvas = page.canvas
        val paint = Paint()

        // Background
        canvas.drawColor(Color.WHITE)

        // Header
        paint.color = Color.BLACK
        paint.textSize = 28f
        paint.isFakeBoldText = true
        canvas.drawText("Billio Asset Summary", 50f, 60f, paint)

        paint.color = Color.GRAY
        paint.textSize = 14f
        paint.isFakeBoldText = false
        canvas.drawText("Generated on ${DateUtils.format(System.currentTimeMillis())}", 50f, 90f, paint)

        // Draw a line
        paint.color = Color.LTGRAY
        paint.strokeWidth = 2f
        canvas.drawLine(50f, 110f, (pageWidth - 50).toFloat(), 110f, paint)

        // Product Details
        paint.color = Color.BLACK
        paint.textSize = 16f
        // Rows start at 160 and step by 35 points, so the six rows leave yPos at 370.
        var yPos = 160f

        val details = listOf(
            "Product Identity: ${product.name}",
            "Brand/Manufacturer: ${product.brand}",
            "Investment Value: ${Config.DEFAULT_CURRENCY}${product.price}",
            "Category Classification: ${product.category}",
            "Acquisition Date: ${DateUtils.format(product.purchaseDate)}",
            "Protection Expiry Date: ${DateUtils.format(product.expiryDate)}"
        )

        for (detail in details) {
            canvas.drawText(detail, 50f, yPos, paint)
            yPos += 35f
        }

        // Conditional Image Rendering
        product.receiptImagePath?.let { path ->
            try {
                val filePath = if (path.startsWith("file://")) {
                    Uri.parse(path).path
                } else {
                    path
                }

                filePath?.let { pathStr ->
                    val imgFile = File(pathStr)
                    if (imgFile.exists()) {
                        // decodeFile returns null for an unreadable or non-image file, and then
                        // the whole receipt section is skipped.
                        val bitmap = BitmapFactory.decodeFile(pathStr)
                        if (bitmap != null) {
                            yPos += 40f
                            paint.color = Color.BLACK
                            paint.textSize = 18f
                            paint.isFakeBoldText = true
                            canvas.drawText("Official Proof of Purchase:", 50f, yPos, paint)
                            yPos += 30f
                            
                            val maxWidth = pageWidth - 100f
                            // Height over width, so the image first fills the 495-point width
                            // between the 50-point margins.
                            val aspectRatio = bitmap.height.toFloat() / bitmap.width.toFloat()
                            var targetHeight = maxWidth * aspectRatio
                            
                            // Check if image exceeds page height
                            if (yPos + targetHeight > pageHeight - 50) {
                                targetHeight = pageHeight - 50 - yPos
                            }
                            val targetWidth = targetHeight / aspectRatio

                            val destRect = RectF(50f, yPos, 50f + targetWidth, yPos + targetHeight)
                            // A null source rect draws the whole bitmap, stretched into destRect.
                            canvas.drawBitmap(bitmap, null, destRect, null)
                        }
                    }
                }
            } catch (e: Exception) {
                // If image drawing fails, just skip it
                e.printStackTrace()
            }
        }

        // The page must be finished before the document is written.
        pdfDocument.finishPage(page)

        // Save to Downloads using MediaStore (Android 10+)
        val fileName = "${product.name.replace(" ", "_")}_Digital_Receipt.pdf"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            // RELATIVE_PATH exists only from Android 10, so older systems get no folder hint here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
        }

        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

        // Returns the content URI of the new entry; the document is closed on both paths to free
        // its native resources.
        uri?.let {
            resolver.openOutputStream(it)?.use { outputStream: OutputStream ->
                pdfDocument.writeTo(outputStream)
            }
            pdfDocument.close()
            return it.toString()
        }

        pdfDocument.close()
        return null
    }

    fun exportToCsv(context: Context, products: List<ProductEntity>): String {
        val fileName = "Billio_Full_Inventory_Export.csv"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "text/comma-separated-values")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
        }

        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            resolver.openOutputStream(it)?.use { outputStream: OutputStream ->
                // Write UTF-8 byte order mark
                val bom = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())
                // The byte order mark goes in as raw bytes before any text, so programs that check
                // for it decode the UTF-8 rows, such as non-ASCII names, correctly.
                outputStream.write(bom)

                // The writer is never closed; the flush below pushes its buffer into the stream
                // before use closes the stream.
                val writer = outputStream.bufferedWriter()
                writer.write("Product,Brand,Price,Category,Purchase Date,Expiry Date\n")
                
                products.forEach { product ->
                    // Each field is quoted, with its own quotes doubled: dates such as "06 Dec, 2026" hold a comma.
                    val row = listOf(product.name, product.brand, product.price, product.category, DateUtils.format(product.purchaseDate), DateUtils.format(product.expiryDate))
                        .joinToString(",", postfix = "\n") { "\"" + it.toString().replace("\"", "\"\"") + "\"" }
                    // For example, a name 5" Screen becomes the field "5"" Screen".
                    writer.write(row)
                }
                writer.flush()
            }
            return it.toString()
        }
        // An empty string, not null, signals that MediaStore refused the insert.
        return ""
    }
}
