/*
 * Drives the add and edit product form in the real activity under Robolectric; before each test,
 * openAddForm passes onboarding and opens the empty form. One test saves a manual entry and then
 * edits its price, checking the stored count through a second connection to the app's database.
 * The other two feed the form an image as if picked from the gallery or taken with the camera, by
 * answering the activity's started-for-result intent with a shadowed result. Counts start from the
 * four products present on a fresh start.
 */
package com.bellabex.billio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.bellabex.billio.util.DateUtils
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddEditProductTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun openAddForm() {
        rule.passOnboardingAndSetPin()
        rule.onNodeWithContentDescription("Add Product").performClick()
        rule.waitForText("Confirm & Save")
    }

    /**
     * Opens and closes its own database connection on each call, and takes the first emission of
     * the count flow, so the value is whatever is stored at that moment.
     */
    private fun productCount() = openAppDatabase().let { db -> runBlocking { db.productDao.getProductsCount().first() }.also { db.close() } }

    /**
     * Scrolls first because the button can sit below the visible part of the form; the label
     * differs between adding and editing.
     */
    private fun save(label: String) = rule.onNodeWithText(label).performScrollTo().performClick()

    @Test
    fun addThenEditAProduct() {
        save("Confirm & Save") // blank name: nothing is saved, the form stays
        rule.onNodeWithText("Add Product").assertExists()
        // Still the four rows of a fresh start, so the blank-name attempt stored nothing.
        assertEquals(4, productCount())

        rule.onNodeWithTag("name").performTextInput("Air Fryer")
        rule.onNodeWithTag("brand").performTextInput("Philips")
        rule.onNodeWithTag("price").performTextInput("89.99")
        rule.onNodeWithTag("category").performClick()
        rule.onNodeWithText("Appliances").performClick()
        rule.onNodeWithText("2 Years").performClick()
        // The expected expiry is built with the app's own DateUtils from the current time and the
        // arguments 0 and 2, matching the 2 Years choice, so no date is hard-coded.
        val expiry = DateUtils.format(DateUtils.calculateExpiryDate(System.currentTimeMillis(), 0, 2))
        rule.onNodeWithText(expiry).assertExists() // the warranty expiry row
        save("Confirm & Save") // through the interstitial
        rule.waitForText("Total Products")
        rule.waitForText("5")

        rule.onNodeWithText("View All Products").performClick()
        rule.waitForText("Air Fryer")
        rule.onNodeWithText("Expires $expiry").assertExists()
        rule.onNodeWithText("Air Fryer").performClick()
        rule.onNodeWithContentDescription("Edit").performClick()
        rule.waitForText("Update Bill Details")
        // Clears first, since text input appends to what the field already holds.
        rule.onNodeWithTag("price").performTextClearance()
        rule.onNodeWithTag("price").performTextInput("99.5")
        save("Update Bill Details")
        // The edited price comes back as ₹99.50, with two decimals and the default currency
        // symbol.
        rule.waitForText("₹99.50")
        // Still five, so the edit changed the existing row instead of adding one.
        assertEquals(5, productCount())
    }

    @Test
    fun galleryReceiptIsCopiedAndReadIntoTheForm() {
        // The receipt is written to the cache and handed back as a file Uri, the way a gallery
        // pick would return it.
        val receipt = File(rule.activity.cacheDir, "shop.png")
        val bitmap = Bitmap.createBitmap(900, 520, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { textSize = 56f; color = Color.BLACK; isAntiAlias = true }
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawText("PHILIPS COMPANY", 40f, 100f, paint) // "PAN" inside a word doesn't exclude it
            drawText("Air Fryer XL", 40f, 200f, paint)
            drawText("TOTAL 1,299.50", 40f, 300f, paint)
            drawText("CONSUMER NO 48213377", 40f, 400f, paint) // nor does "SUM" make it a total
        }
        receipt.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        rule.onNodeWithText("Scan Receipt").performClick()
        val activity = shadowOf(rule.activity)
        // The Scan Receipt click starts an activity for result; answering that same intent with
        // RESULT_OK and the file Uri delivers the pick back to the app.
        val pick = activity.nextStartedActivityForResult
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(receipt)))
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("1299.5")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("brand").assert(hasText("PHILIPS COMPANY"))
        rule.onNodeWithContentDescription("Receipt").assertExists() // the local copy shows
        // Exactly one file in filesDir/receipts: the picked image is copied there once.
        assertEquals(1, File(rule.activity.filesDir, "receipts").listFiles()!!.size)
    }

    @Test
    fun cameraPhotoIsStoredAsAFilePath() {
        rule.onNodeWithTag("name").performTextInput("Blender")
        rule.onNodeWithText("Take Photo").performClick()
        val activity = shadowOf(rule.activity)
        val capture = activity.nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        activity.receiveResult(capture.intent, Activity.RESULT_OK, null)
        save("Confirm & Save")
        rule.waitForText("5")
        val db = openAppDatabase()
        // single() fails if the search finds no Blender row or more than one.
        val stored = runBlocking { db.productDao.searchProducts("Blender").first().single() }
        db.close()
        assertTrue(stored.receiptImagePath!!.startsWith("file://" + File(rule.activity.filesDir, "receipts").path))
    }
}
