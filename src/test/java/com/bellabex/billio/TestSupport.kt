package com.bellabex.billio

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bellabex.billio.data.local.BillioDatabase
import java.io.File

/** Waits until a node with this text exists (Room and DataStore answer from their own threads). */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) {
    waitUntil(10_000) { onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty() }
}

/** Waits for work that ends off the UI (the main looper runs only when the test idles it). */
fun ComposeTestRule.waitUntilIdleAnd(condition: () -> Boolean) {
    waitUntil(10_000) { waitForIdle(); condition() }
}

fun ComposeTestRule.waitForNoText(text: String) {
    waitUntil(10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }
}

fun ComposeTestRule.enterPin(pin: String) {
    pin.forEach { onNodeWithText(it.toString()).performClick() }
}

/** A first start as a user makes it: the onboarding pages, then a new PIN; ends on the dashboard. */
fun ComposeTestRule.passOnboardingAndSetPin(pin: String = "1234") {
    waitForText("Next")
    onNodeWithText("Next").performClick()
    onNodeWithText("Next").performClick()
    onNodeWithText("Get Started").performClick()
    waitForText("Set your 4-digit passcode")
    enterPin(pin)
    waitForText("Total Products")
}

/** A second connection to the app's own database file, to read what the app stored. */
fun openAppDatabase(): BillioDatabase =
    Room.databaseBuilder(ApplicationProvider.getApplicationContext(), BillioDatabase::class.java, "billio_db")
        .allowMainThreadQueries().build()

/** The newest entry in the host's Downloads, read back through the content resolver: its name and bytes. */
fun newestDownload(context: Context): Pair<String, ByteArray>? {
    val downloads = MediaStore.Downloads.EXTERNAL_CONTENT_URI
    val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME)
    context.contentResolver.query(downloads, projection, null, null, "${MediaStore.MediaColumns._ID} DESC")!!.use { cursor ->
        if (!cursor.moveToFirst()) return null
        val uri = ContentUris.withAppendedId(downloads, cursor.getLong(0))
        return cursor.getString(1) to context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }
}

/** Draws a window into target/screenshots/NAME.png (captureToImage() hangs under the paused looper). */
fun saveScreenshot(root: View, name: String) {
    File("target/screenshots").mkdirs()
    File("target/screenshots/$name.png").outputStream().use { drawWindow(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
}

fun drawWindow(root: View): Bitmap =
    Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
