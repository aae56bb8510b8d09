/*
 * Takes one snapshot of all products from the repository and posts a warranty notification for
 * each one whose day count from DateUtils.getDaysLeft is exactly 30, 7 or 1, then reports success.
 */
package com.bellabex.billio.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bellabex.billio.domain.repository.BillioRepository
import com.bellabex.billio.util.DateUtils
import com.bellabex.billio.util.NotificationHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

@HiltWorker
class NotificationWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters,
    private val repository: BillioRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // first() reads only the current list and stops collecting, so the job ends instead of
        // waiting on later updates.
        val products = repository.getAllProducts().first()
        val helper = NotificationHelper(context)

        products.forEach { product ->
            val days = DateUtils.getDaysLeft(product.expiryDate)
            if (days == 30L || days == 7L || days == 1L) {
                helper.showWarrantyNotification(product.id.toInt(), product.name, days)
            }
        }

        return Result.success()
    }
}
