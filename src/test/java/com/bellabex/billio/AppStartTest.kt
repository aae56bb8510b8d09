/*
 * Checks a first start. After onboarding and PIN setup, the dashboard shows the totals and names
 * of the four seeded products. A second launch of MainActivity then must not seed again, which is
 * checked by reading the categories and the product count straight from the database.
 */
package com.bellabex.billio

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstStartSeedsOnceAndShowsTheDashboard() {
        rule.passOnboardingAndSetPin()
        // Waits on the overall value, which appears only once the seeded rows have loaded.
        rule.waitForText("₹2947.00")
        rule.onNodeWithText("Total Products").assertExists()
        rule.onNodeWithText("4").assertExists()
        rule.onNodeWithText("3").assertExists()
        rule.onNodeWithText("₹2198.00").assertExists() // Electronics
        rule.onNodeWithText("₹878.00").assertExists() // Appliances
        rule.onNodeWithText("Dishwasher").assertExists() // expiring within 30 days
        rule.onNodeWithText("Coffee Maker").assertExists() // already expired, still listed

        // A second launch; seeding again would push the count above four and repeat the
        // categories.
        ActivityScenario.launch(MainActivity::class.java).use { rule.waitForIdle() }
        val db = openAppDatabase()
        runBlocking {
            // The five categories, each exactly once and in this order.
            assertEquals(listOf("Electronics", "Appliances", "Gadgets", "Furniture", "Others"), db.categoryDao.getAllCategories().first().map { it.name })
            assertEquals(4, db.productDao.getProductsCount().first())
        }
        db.close()
    }
}
