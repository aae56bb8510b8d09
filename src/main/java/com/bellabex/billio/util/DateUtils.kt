package com.bellabex.billio.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {
    /**
     * The default locale is captured once, when the object is first used, so month names stay in
     * that locale afterwards.
     */
    private val dateFormatter = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())

    fun format(timestamp: Long): String {
        return dateFormatter.format(Date(timestamp))
    }

    /**
     * Months are added before years. Calendar clamps the day to the month's length, so 31 Jan plus
     * 1 month gives the last day of February.
     */
    fun calculateExpiryDate(purchaseDate: Long, months: Int, years: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = purchaseDate
        calendar.add(Calendar.MONTH, months)
        calendar.add(Calendar.YEAR, years)
        return calendar.timeInMillis
    }

    /**
     * Calculates days left until a specific timestamp (like an expiry date).
     * Rounds up, so anything with even a few seconds left returns at least 1 day.
     */
    fun getDaysLeft(expiryTimestamp: Long): Long {
        // Ceiling division: 1 ms left gives 1, exactly 86,400,000 ms gives 1, and 86,400,001 ms
        // gives 2.
        val diff = expiryTimestamp - System.currentTimeMillis()
        return if (diff <= 0) 0L 
               else (diff + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1)
    }

    /**
     * Calculates days left between two timestamps (like purchase and expiry), rounded up.
     */
    fun getDaysLeft(startTimestamp: Long, expiryTimestamp: Long): Long {
        val diff = expiryTimestamp - startTimestamp
        return if (diff <= 0) 0L 
               else (diff + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1)
    }

    /**
     * Expired items also count, because getDaysLeft returns 0 for them and 0 is inside the range.
     */
    fun isExpiringSoon(expiryTimestamp: Long, daysThreshold: Int = 30): Boolean {
        val daysLeft = getDaysLeft(expiryTimestamp)
        return daysLeft in 0..daysThreshold
    }
}
