/*
 * Builds and posts the app's local notifications: warranty-expiry reminders that open the main
 * activity, and export-complete alerts that open the Downloads view and, when a file URI is given,
 * also offer an action that opens that file. Constructing the helper registers both channels
 * first, so every builder below targets a channel ID that already exists on API 26 and later. Each
 * show method builds a PendingIntent, attaches it to a NotificationCompat builder and posts the
 * result through the system NotificationManager.
 */
package com.bellabex.billio.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.bellabex.billio.R

class NotificationHelper(private val context: Context) {

    /**
     * These IDs must match between channel creation and every builder; the system keeps a channel
     * and its user settings under its ID, so a renamed ID produces a separate channel.
     */
    private val reminderChannelId = "warranty_reminders"
    private val exportChannelId = "billio_exports"

    init {
        createNotificationChannels()
    }

    private fun createNotificationChannels() {
        // Channels exist only from Android 8.0 (API 26); on older versions nothing is registered
        // and the builders' channel ID is ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            
            // Warranty Reminders
            val name = "Warranty Reminders"
            val descriptionText = "Notifies before warranty expires"
            // High importance lets reminders appear as heads-up alerts; once the user changes a
            // channel's importance, registering the same ID again does not override it.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(reminderChannelId, name, importance).apply {
                description = descriptionText
            }
            notificationManager.createNotificationChannel(channel)

            // File Exports
            val exportName = "File Exports"
            val exportDescription = "Notifies when file exports are complete"
            val exportImportance = NotificationManager.IMPORTANCE_DEFAULT
            val exportChannel = NotificationChannel(exportChannelId, exportName, exportImportance).apply {
                description = exportDescription
            }
            notificationManager.createNotificationChannel(exportChannel)
        }
    }

    /**
     * The id serves as both the PendingIntent request code and the notification ID, so a second
     * call with the same id replaces the earlier reminder instead of adding another.
     */
    fun showWarrantyNotification(id: Int, productName: String, daysLeft: Long) {
        val intent = Intent(context, com.bellabex.billio.MainActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK discards any existing task for the app, so a tap
            // always starts MainActivity fresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later and stops the
        // receiving app from altering the intent.
        val pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, reminderChannelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Warranty Expiring Soon!")
            .setContentText("The warranty for '$productName' expires in $daysLeft days.")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        with(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) {
            notify(id, builder.build())
        }
    }

    /**
     * The current time in milliseconds, truncated to Int, is used as the request code and the
     * notification ID, so successive exports normally show separate notifications rather than
     * replacing one another.
     */
    fun showExportNotification(fileName: String, fileUriString: String? = null) {
        // Open Downloads App Intent
        val downloadsIntent = Intent(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
             flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val pendingIntent = PendingIntent.getActivity(
            context, 
            System.currentTimeMillis().toInt(), 
            downloadsIntent, 
            PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, exportChannelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Export Complete!")
            .setContentText("The file '$fileName' has been saved. Tap to view your Downloads.")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // "Open File" action if URI is provided
        if (fileUriString != null) {
            val fileUri = android.net.Uri.parse(fileUriString)
            val openIntent = Intent(Intent.ACTION_VIEW).apply {
                // The MIME type comes from the file name alone: 'report.csv' gives text/csv, and
                // any other name is labelled application/pdf.
                setDataAndType(fileUri, if(fileName.endsWith(".csv")) "text/csv" else "application/pdf")
                // Grants the viewer app temporary read access to a content URI that it could not
                // otherwise open.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val openPendingIntent = PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                openIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            builder.addAction(0, "OPEN FILE", openPendingIntent)
        }

        with(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) {
            notify(System.currentTimeMillis().toInt(), builder.build())
        }
    }
}
