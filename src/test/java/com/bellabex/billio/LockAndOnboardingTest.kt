/*
 * Exercises the passcode lock. Each test first passes onboarding with PIN 1234; restart then
 * closes that activity and launches a fresh MainActivity, which must open on the passcode prompt.
 * The tests cover wrong and right PIN entry, biometric unlock through Robolectric's biometric
 * shadows, and the keypad rules of SecurityViewModel driven directly.
 */
package com.bellabex.billio

import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.bellabex.billio.ui.screens.security.SecurityViewModel
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class LockAndOnboardingTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun firstStart() = rule.passOnboardingAndSetPin("1234")

    /** Ends this activity and starts MainActivity again, as the launcher would. */
    private fun restart(): ActivityScenario<MainActivity> {
        // Closes the rule's own scenario first, so the nodes found afterwards belong to the
        // relaunched activity.
        rule.activityRule.scenario.close()
        return ActivityScenario.launch(MainActivity::class.java).also { rule.waitForText("Enter your 4-digit passcode") }
    }

    @Test
    fun laterStartsAskForThePinAndSkipOnboarding() {
        restart().use {
            rule.onNodeWithText("Next").assertDoesNotExist()
            rule.enterPin("9999")
            // A wrong PIN shows the error and keeps the lock; the stored PIN then opens the
            // dashboard.
            rule.waitForText("Pincode is incorrect, try again")
            rule.enterPin("1234")
            rule.waitForText("Total Products")
        }
    }

    @Test
    fun biometricSuccessUnlocks() {
        val manager = rule.activity.getSystemService(BiometricManager::class.java)
        // Set before restart, so the relaunched lock screen sees biometrics as available.
        Shadow.extract<ShadowBiometricManager>(manager).setCanAuthenticate(true)
        restart().use {
            rule.onNodeWithContentDescription("Biometric").performClick()
            rule.waitForIdle()
            // Completes the prompt that the Biometric button opened, as a successful scan.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            rule.waitForText("Total Products")
        }
    }

    @Test
    fun keypadRules() {
        // Made off the main thread, its first read of the stored PIN waits for the main looper, so
        // these digits come before it, and are still checked against it.
        val settings = rule.activity.settingsRepository
        lateinit var viewModel: SecurityViewModel
        // join waits until the view model is built on the other thread, so the lateinit is set
        // before the first read below.
        thread { viewModel = SecurityViewModel(settings) }.join()
        "9999".forEach { viewModel.onPinInput(it.toString()) }
        rule.waitUntilIdleAnd { viewModel.message.value == "Pincode is incorrect, try again" }
        // Four wrong digits leave it locked.
        assertTrue(viewModel.isLocked.value)
        listOf("1", "2", "9").forEach(viewModel::onPinInput)
        // Backspace removes only the last digit: 129 becomes 12.
        viewModel.onBackspace()
        assertEquals("12", viewModel.pin.value)
        listOf("3", "5").forEach(viewModel::onPinInput) // wrong: cleared
        assertEquals("", viewModel.pin.value)
        listOf("1", "2", "3", "4", "5").forEach(viewModel::onPinInput) // a fifth digit is ignored
        assertEquals("1234", viewModel.pin.value)
        // 1234 matches the stored PIN, so this entry unlocks.
        assertFalse(viewModel.isLocked.value)
    }
}
