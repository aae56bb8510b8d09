/*
 * Runs ML Kit Latin text recognition on a receipt image and turns the recognized text into an
 * OcrResult with heuristic guesses for brand, product name and amount. processReceipt awaits the
 * recognizer's task from a coroutine and passes the full text to parseText. parseText scans the
 * text line by line, keeping running state for the largest amount, the largest amount on a
 * total-keyword line, the brand, the product name and whether a table header has been seen.
 * Keyword matching goes through containsAny.
 */
package com.bellabex.billio.util

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.tasks.await

object OcrUtils {
    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    suspend fun processReceipt(context: Context, uri: Uri): OcrResult {
        return try {
            val image = InputImage.fromFilePath(context, uri)
            // await() suspends until the ML Kit Task finishes and rethrows any failure, which the
            // catch below turns into an empty result.
            val result = recognizer.process(image).await()
            Log.d("OCR_FULL_TEXT", result.text)
            parseText(result.text)
        } catch (e: Exception) {
            // Any failure, including an unreadable URI, yields an OcrResult with every field null
            // instead of propagating the exception.
            Log.e("OCR_ERROR", e.message ?: "Error")
            OcrResult()
        }
    }

    private fun parseText(text: String): OcrResult {
        // Commas are stripped before matching, so '1,250.50' reaches the regex as '1250.50' and
        // parses as 1250.5.
        val lines = text.lines().map { it.trim().replace(",", "") }
        // Group 1 holds the number without the optional rupee or dollar sign, and every run of
        // digits on a line counts as a candidate amount.
        val priceRegex = """(?:[₹$]\s*)?(\d+(?:\.\d{1,2})?|\d{1,3}(?:,\d{3})*(?:\.\d{1,2})?)""".toRegex()

        val totalKeywords = listOf("TOTAL", "GRAND", "AMT", "AMOUNT", "PAYABLE", "DUE", "SUM", "NET")
        val qtyIndicators = listOf("NOS", "PCS", "UNIT", "QTY", "QUANTITY", "SR. NO", "DESCRIPTION")
        val detailKeywords = listOf("KIT", "TOOL", "BOSCH", "TAPARIA", "MACHINE", "STATIONARY", "ELECTRONIC", "DEVICE", "MOBILE", "PHONE")
        val excludeKeywords = listOf("INVOICE", "TAX", "PLOT", "TEL", "GST", "BILL", "ADDRESS", "SUPPLY", "MEMO", "CASH", "PLACE OF", "GSTIN", "PAN")

        var brand: String? = null
        var pName: String? = null
        var maxPriceFound: Double? = null
        var bestTotal: Double? = null

        var isTableSection = false

        lines.forEachIndexed { index, line ->
            val upperLine = line.uppercase()
            if (upperLine.isBlank()) return@forEachIndexed

            // 1. Financial Extraction
            priceRegex.findAll(upperLine).forEach { match ->
                val valDouble = match.groupValues[1].toDoubleOrNull()
                if (valDouble != null && valDouble > 0) {
                    // Ignore Dates/Years (1900-2100) and long Invoice No
                    val isYear = valDouble in 1900.0..2100.0
                    // Values above 100000 are treated as invoice or reference numbers unless the
                    // same line also has a total keyword.
                    val isInvoice = valDouble > 100000 && !containsAny(upperLine, totalKeywords)

                    // The total check runs before the year filter, so on a line such as 'TOTAL
                    // 2050' the 2050 still becomes bestTotal even though it is skipped as a plain
                    // price.
                    if (containsAny(upperLine, totalKeywords)) {
                        // The !! is needed because a var that is captured and reassigned inside a
                        // lambda cannot be smart-cast.
                        if (bestTotal == null || valDouble > bestTotal!!) {
                            bestTotal = valDouble
                        }
                    }
                    
                    if (!isYear && !isInvoice) {
                        if (maxPriceFound == null || valDouble > maxPriceFound!!) {
                            maxPriceFound = valDouble
                        }
                    }
                }
            }

            // 2. Identify Brand (Top section, not address)
            if (brand == null && index < 4 && line.length > 3 && !containsAny(upperLine, excludeKeywords)) {
                brand = line.trim()
            }

            // 3. Identify Product (Header markers or semantic importance)
            if (containsAny(upperLine, listOf("SR. NO", "DESCRIPTION", "NAME OF PRODUCT", "ITEM NAME", "PARTICULAR", "HSN", "RATE", "QTY"))) {
                // Once set, this flag stays true for all later lines, so every line after the
                // first table header can become the product name.
                isTableSection = true
            }

            // Only the first qualifying line is kept: it must be over five characters, differ from
            // the brand, contain no excluded word, have no number the price regex would match, and
            // contain a letter.
            if (pName == null && line.length > 5 && line.trim() != brand) {
                if (!containsAny(upperLine, excludeKeywords) && !priceRegex.containsMatchIn(line)) {
                    if (line.any { it.isLetter() }) {
                        
                        // A valid product name usually has specific marks
                        val hasQty = containsAny(upperLine, qtyIndicators)
                        val hasBrandMarker = containsAny(upperLine, detailKeywords)
                        
                        // If we just passed the table head, OR if it has a strong product marker
                        if (isTableSection || hasBrandMarker || hasQty) {
                            // SERIAL NUMBER STRIPPING: Remove leading "1.", "12 ", etc.
                            var cleanedName = line.trim().replace(Regex("""^\d+[\s.-]+"""), "")
                            
                            // QTY STRIPPING: Remove trailing Qty like "  1  "
                            cleanedName = cleanedName.replace(Regex("""\s+\d+\s*$"""), "")
                            
                            if (cleanedName.length > 5) {
                                // Skip lines that mention a total
                                if (!upperLine.contains("TOTAL")) {
                                    pName = cleanedName
                                }
                            }
                        } else if (index > 3 && index < 15) {
                            // LAST RESORT: If we have nothing and we are in the middle of the doc
                            pName = line.trim()
                        }
                    }
                }
            }
        }

        // price and totalAmount hold the same value, the largest total-line amount if there is one
        // and otherwise the largest amount seen; purchaseDate is the time of parsing, not a date
        // read from the receipt.
        return OcrResult(
            brand = brand,
            productName = pName,
            price = bestTotal ?: maxPriceFound,
            totalAmount = bestTotal ?: maxPriceFound,
            purchaseDate = System.currentTimeMillis()
        )
    }

    /**
     * Case-insensitive match of a whole word, so "NET" doesn't match "INTERNET" (digits may touch it).
     */
    private fun containsAny(s: String, list: List<String>): Boolean = list.any { Regex("(?<![A-Z])${Regex.escape(it)}(?![A-Z])", RegexOption.IGNORE_CASE).containsMatchIn(s) }
}
