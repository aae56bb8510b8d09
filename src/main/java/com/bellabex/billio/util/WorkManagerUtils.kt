/*
 * Schedules two daily background jobs through WorkManager, a reminder worker and a warranty expiry
 * worker. Each job is unique periodic work named by its tag constant and uses the KEEP policy, so
 * calling these functions on every app start leaves an already-enqueued job and its timing
 * untouched. Only the reminder job waits until the battery is not low.
 */
package com.bellabex.billio.util

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.bellabex.billio.worker.ExpiryWorker
import com.bellabex.billio.worker.NotificationWorker
import java.util.concurrent.TimeUnit

object WorkManagerUtils {
    private const val TAG_NOTIFICATION_WORK = "utility_notification_work"
    private const val TAG_EXPIRY_WORK = "warranty_expiry_work"

    fun scheduleDailyReminder(context: Context) {
        val workRequest = PeriodicWorkRequestBuilder<NotificationWorker>(1, TimeUnit.DAYS)
            .addTag(TAG_NOTIFICATION_WORK)
            .setConstraints(
                Constraints.Builder()
                    .setRequiresBatteryNotLow(true)
                    .build()
            )
            .build()

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            TAG_NOTIFICATION_WORK,
            ExistingPeriodicWorkPolicy.KEEP, // Don't overwrite if already exists
            workRequest
        )
    }

    fun scheduleExpiryCheck(context: Context) {
        // This request has no constraints, so the expiry check can run whenever WorkManager
        // schedules it, even on low battery.
        val workRequest = PeriodicWorkRequestBuilder<ExpiryWorker>(1, TimeUnit.DAYS)
            .addTag(TAG_EXPIRY_WORK)
            .build()

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            TAG_EXPIRY_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }
}
