/*
 * Tests the product list and detail screens on the seeded data. On the list, search by name or
 * brand and the category chips narrow what is shown. On one product's detail screen, the test
 * checks the share intent, the PDF export to Downloads with its notification, the support link,
 * and delete with its confirmation. A last test builds ProductDetailViewModel by hand with an id
 * that matches no row.
 */
package com.bellabex.billio

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.app.NotificationCompat
import androidx.lifecycle.SavedStateHandle
import com.bellabex.billio.data.repository.BillioRepositoryImpl
import com.bellabex.billio.ui.screens.product_detail.ProductDetailViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class ProductScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun openDashboard() = rule.passOnboardingAndSetPin()

    private fun openList() {
        rule.onNodeWithText("View All Products").performClick()
        // Waits for a known seeded row, so the list has loaded before the test reads it.
        rule.waitForText("Pixel 8 Pro")
    }

    @Test
    fun searchAndCategoryFilterNarrowTheList() {
        openList()
        val search = rule.onNodeWithText("Search name or brand")
        // The search ignores case: mac keeps the MacBook and drops the rest.
        search.performTextInput("mac")
        // Waits for the filtered list to replace the full one before checking it.
        rule.waitForNoText("Pixel 8 Pro")
        rule.onNodeWithText("MacBook Air M2").assertExists()
        rule.onNodeWithText("Dishwasher").assertDoesNotExist()

        search.performTextClearance()
        // Bosch matches the dishwasher by its brand.
        search.performTextInput("bosch") // brand
        rule.waitForNoText("MacBook Air M2")
        rule.onNodeWithText("Dishwasher").assertExists()
        search.performTextClearance()

        // The Appliances chip leaves only its two seeded items.
        rule.onNodeWithText("Appliances").performClick()
        rule.waitForNoText("Pixel 8 Pro")
        rule.onNodeWithText("Dishwasher").assertExists()
        rule.onNodeWithText("Coffee Maker").assertExists()
        rule.onNodeWithText("MacBook Air M2").assertDoesNotExist()

        // All clears the category filter and brings back every row.
        rule.onNodeWithText("All").performClick()
        rule.waitForText("Pixel 8 Pro")
        rule.onNodeWithText("MacBook Air M2").assertExists()
    }

    @Test
    fun detailSharesExportsLinksAndDeletes() {
        openList()
        rule.onNodeWithText("Dishwasher").performClick()
        // Waits for the detail screen, recognised by text containing Days Total.
        rule.waitForText("Days Total", substring = true)
        rule.onNodeWithText("Activation Date").assertExists()
        val activity = shadowOf(rule.activity)

        rule.onNodeWithContentDescription("Share").performClick()
        // Share starts a chooser; the intent actually shared is its EXTRA_INTENT.
        val chooser = activity.nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The text starts with a fixed summary header, followed by the name and brand lines.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Billio Summary:\nProduct: Dishwasher\nBrand: Bosch"))

        rule.onNodeWithText("Export PDF").performClick()
        rule.waitForIdle()
        // The export lands in Downloads; the newest entry there is read back as its name and
        // bytes.
        val (name, pdf) = newestDownload(rule.activity)!!
        assertEquals("Dishwasher_Digital_Receipt.pdf", name)
        // ISO-8859-1 maps each byte to one char, so string offsets equal byte offsets and the
        // image bytes survive the round trip.
        val text = pdf.toString(Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF-"))
        // The price carries the default currency, not "$": the page image read back with tesseract.
        val page = File(rule.activity.cacheDir, "page.jpg")
        // Cuts out the first JPEG stream, from its FF D8 start marker up to the endstream line
        // that follows the image data in each page.
        page.writeBytes(text.substring(text.indexOf("\u00FF\u00D8"), text.indexOf("\nendstream")).toByteArray(Charsets.ISO_8859_1))
        // An external OCR command reads the page image and prints the text to stdout; starting it
        // fails if the command is missing on the host.
        val read = ProcessBuilder("tesseract", page.path, "-").start().inputStream.bufferedReader().readText()
        // The recognised text is passed as the failure message, so it shows whenever the check
        // fails.
        assertTrue(read, "Investment Value" in read && "Investment Value: $" !in read)
        val notifications = shadowOf(rule.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // The export also posts a notification that names the file.
        assertTrue(notifications.any { it.extras.getString(NotificationCompat.EXTRA_TEXT)!!.contains("Dishwasher_Digital_Receipt.pdf") })

        rule.onNodeWithText("Bosch Support").performClick()
        // The support button opens a view intent for the brand's service page.
        assertEquals(Uri.parse("https://www.bosch-home.com/service"), activity.nextStartedActivity.data)

        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithText("Delete product?").assertExists()
        // Cancel closes the dialog and deletes nothing; the second attempt confirms the delete.
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Delete product?").assertDoesNotExist()
        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithText("Delete").performClick()
        rule.waitForText("Search name or brand") // back on the list
        rule.waitForNoText("Dishwasher")
        val db = openAppDatabase()
        // Three rows remain after deleting one of the four seeded products.
        assertEquals(3, runBlocking { db.productDao.getProductsCount().first() })
        db.close()
    }

    @Test
    fun unknownProductIdHasNoDetails() = runBlocking {
        val db = openAppDatabase()
        val viewModel = ProductDetailViewModel(
            BillioRepositoryImpl(db.productDao, db.categoryDao),
            rule.activity.settingsRepository,
            SavedStateHandle(mapOf("productId" to 999L))
        )
        assertNull(viewModel.product.first())
        db.close()
    }
}
