package com.bellabex.billio

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test suite): opens MainActivity as the launcher does and
 * saves target/screenshots/first-screen.png, then goes on as a new user and saves dashboard.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForText("Next")
        saveScreenshot(rule.activity.window.decorView.rootView, "first-screen")
        rule.passOnboardingAndSetPin()
        rule.waitForText("Spend by Category")
        saveScreenshot(rule.activity.window.decorView.rootView, "dashboard")
    }
}
