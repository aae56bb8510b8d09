/*
 * Runs the two reminder workers directly and compares the notification texts each posts. The
 * products are inserted with expiries a set number of hours away. A second test checks that
 * launching the app twice still leaves one periodic work entry under each unique name. Workers are
 * built with the app's own workerFactory.
 */
package com.bellabex.billio

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ActivityScenario
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.bellabex.billio.data.local.entities.ProductEntity
import com.bellabex.billio.worker.ExpiryWorker
import com.bellabex.billio.worker.NotificationWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * One hour in milliseconds.
     */
    private val hour = 3_600_000L
    private val app get() = rule.activity.application as BillioApp
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private inline fun <reified W : ListenableWorker> runWorker(): Set<String> {
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        val worker = TestListenableWorkerBuilder<W>(app).setWorkerFactory(app.workerFactory).build()
        // startWork returns a future; get blocks until the worker ends, and the worker must report
        // success.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.startWork().get() })
        return notifications.allNotifications.map { it.extras.getString(NotificationCompat.EXTRA_TEXT)!! }.toSet()
    }

    @Test
    fun workersNotifyOnTheirDayThresholds() {
        val db = openAppDatabase()
        // Waits for the four seeded rows first, so the inserts below come on top of them and not
        // before seeding.
        rule.waitUntilIdleAnd { runBlocking { db.productDao.getProductsCount().first() } == 4 } // demo data: no reminders
        val now = System.currentTimeMillis()
        // Hours until expiry: A is just under 7 days, B just over 7, C just under 30, D under 1, E
        // just over 3, and F was 12 hours ago. Rounding up gives A 7, C 30 and D 1. Whole days
        // down give B 7, E 3, D 0 and F 0.
        mapOf("A" to 6 * 24 + 23, "B" to 7 * 24 + 1, "C" to 29 * 24 + 23, "D" to 23, "E" to 3 * 24 + 1, "F" to -12).forEach { (name, hours) ->
            runBlocking { db.productDao.insertProduct(ProductEntity(name = name, brand = "", price = 1.0, category = "Others", purchaseDate = now, expiryDate = now + hours * hour)) }
        }
        db.close()

        // NotificationWorker counts days up: 30, 7 and 1 notify
        assertEquals(
            setOf("A" to 7, "C" to 30, "D" to 1).map { (n, d) -> "The warranty for '$n' expires in $d days." }.toSet(),
            runWorker<NotificationWorker>()
        )
        // Tapping a reminder must open MainActivity.
        val tap = shadowOf(notifications.allNotifications.first().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)

        // ExpiryWorker counts whole days down: 7, 3, 1 and 0 notify
        assertEquals(
            setOf("B" to 7, "E" to 3, "D" to 0, "F" to 0).map { (n, d) -> "The warranty for '$n' expires in $d days." }.toSet(),
            runWorker<ExpiryWorker>()
        )
    }

    @Test
    fun everyStartKeepsOnePeriodicWorkOfEachName() {
        ActivityScenario.launch(MainActivity::class.java).use { rule.waitForIdle() }
        val workManager = WorkManager.getInstance(app)
        listOf("utility_notification_work", "warranty_expiry_work").forEach {
            // Both launches together still leave exactly one work entry under each name.
            assertEquals(1, workManager.getWorkInfosForUniqueWork(it).get().size)
        }
    }
}
