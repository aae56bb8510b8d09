/*
 * Takes one snapshot of all stored products and posts a warranty notification for each one whose
 * expiry is 7, 3, 1 or 0 whole days away, counted from the raw millisecond gap to now; it then
 * reports success.
 */
package com.bellabex.billio.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bellabex.billio.data.local.dao.ProductDao
import com.bellabex.billio.util.NotificationHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

@HiltWorker
class ExpiryWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters,
    private val productDao: ProductDao
) : CoroutineWorker(context, params) {
    
    override suspend fun doWork(): Result {
        val notificationHelper = NotificationHelper(context)
        val now = System.currentTimeMillis()
        val daysLeftIntervals = listOf(7L, 3L, 1L, 0L)
        
        productDao.getAllProducts().first().forEach { product ->
            val diffMillis = product.expiryDate - now
            // Integer division truncates toward zero: 3.5 days left gives 3, and an item that
            // expired 10 hours ago gives 0, so it still matches the 0 entry.
            val diffDays = diffMillis / (1000 * 60 * 60 * 24)
            
            if (diffDays in daysLeftIntervals) {
                notificationHelper.showWarrantyNotification(
                    product.id.toInt(),
                    product.name,
                    diffDays
                )
            }
        }
        
        return Result.success()
    }
}
