/*
 * Covers the settings screen and category management, starting each test on settings, reached from
 * the dashboard after onboarding. It checks the CSV export read back from Downloads, theme
 * switching judged by the brightness of a drawn pixel, the policy and store links, the currency
 * symbol on the dashboard, and adding and deleting categories.
 */
package com.bellabex.billio

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.app.NotificationCompat
import com.bellabex.billio.util.Config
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
class SettingsAndCategoriesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun openSettings() {
        rule.passOnboardingAndSetPin()
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.waitForText("Currency Symbol")
    }

    private fun backgroundLuminance(): Float {
        rule.waitForIdle()
        // Samples pixel (20, 400) of the drawn window as the background; a luminance above 0.5
        // counts as light and below as dark.
        return Color.luminance(drawWindow(rule.activity.window.decorView.rootView).getPixel(20, 400))
    }

    private fun chooseTheme(name: String) {
        rule.onNodeWithText("Theme").performClick()
        rule.onNodeWithText(name).performClick()
        rule.waitForText(name)
    }

    @Test
    fun themeCurrencyExportAndLinks() {
        rule.onNodeWithText("Export All to CSV").performClick()
        // Polls until the CSV is the newest download, since the export finishes off the UI.
        rule.waitUntilIdleAnd { newestDownload(rule.activity)?.first == "Billio_Full_Inventory_Export.csv" }
        // Drops a leading byte-order mark if there is one, and the trailing newline, before
        // splitting the rows.
        val rows = newestDownload(rule.activity)!!.second.toString(Charsets.UTF_8).removePrefix("\uFEFF").trim().lines()
        assertEquals("Product,Brand,Price,Category,Purchase Date,Expiry Date", rows[0])
        // Each row's first quoted field is the product name, in seeded order.
        assertEquals(listOf("Pixel 8 Pro", "MacBook Air M2", "Dishwasher", "Coffee Maker"), rows.drop(1).map { it.substringAfter('"').substringBefore('"') })
        // Six quoted fields a row, though each date ("06 Dec, 2026") holds a comma.
        assertTrue(rows.drop(1).all { it.matches(Regex("(\"[^\"]*\",){5}\"[^\"]*\"")) })
        rule.waitUntilIdleAnd {
            shadowOf(rule.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
                .any { it.extras.getString(NotificationCompat.EXTRA_TEXT)!!.contains("Billio_Full_Inventory_Export.csv") }
        }

        // Light at first, dark after choosing Dark (stored as theme mode 2), then light again
        // under System, because the test device is not in dark mode.
        assertTrue(backgroundLuminance() > 0.5f)
        chooseTheme("Dark")
        assertEquals(2, runBlocking { rule.activity.settingsRepository.themeMode.first() })
        assertTrue(backgroundLuminance() < 0.5f)
        chooseTheme("System")
        assertTrue(backgroundLuminance() > 0.5f)

        val activity = shadowOf(rule.activity)
        rule.onNodeWithText("Privacy Policy").performClick()
        assertEquals(Uri.parse(Config.PRIVACY_POLICY_URL), activity.nextStartedActivity.data)
        rule.onNodeWithText("Rate the App").performClick()
        assertEquals(Uri.parse(Config.PLAY_STORE_URL), activity.nextStartedActivity.data)

        // Choosing $ changes the dashboard total from the default symbol to $2947.00.
        rule.onNodeWithText("$").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForText("$2947.00")
    }

    @Test
    fun addAndDeleteCategoriesButKeepPreBuiltOnes() {
        rule.onNodeWithText("Manage Categories").performClick()
        rule.waitForText("Electronics")
        // Pre-built categories get no delete button.
        rule.onNodeWithContentDescription("Delete Electronics").assertDoesNotExist()

        val name = rule.onNodeWithText("New category")
        // Neither a blank name nor a case-insensitive duplicate of Electronics adds a row, so the
        // five categories plus Tools make six.
        rule.onNodeWithText("Add").performClick() // blank: nothing added
        name.performTextInput("electronics") // exists already
        rule.onNodeWithText("Add").performClick()
        name.performTextInput("Tools")
        rule.onNodeWithText("Add").performClick()
        rule.waitForText("Tools")
        val db = openAppDatabase()
        assertEquals(6, runBlocking { db.categoryDao.getCategoryCount() })
        db.close()
        // Only one Electronics in any case, so no lowercase copy was added.
        assertEquals(1, rule.onAllNodesWithText("Electronics", ignoreCase = true).fetchSemanticsNodes().size)

        rule.onNodeWithContentDescription("Delete Tools").performClick()
        // A user-added category can be deleted.
        rule.waitForNoText("Tools")
    }
}
