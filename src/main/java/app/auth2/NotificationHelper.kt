/*
 * Posts high-priority notifications that open MainActivity, and can clear all of the app's
 * notifications. show checks the notification permission first, then registers the channel, builds
 * the notification and posts it under the caller's id, so a repeated id replaces the earlier
 * notification. Every notification shares one channel and one content PendingIntent.
 */
package app.auth2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.zalnetor.avt.R
import app.textutil.hasPermission
import io.avt.MainActivity

class NotificationHelper(
    private val appContext: Context
) {

    /**
     * number is shown as the badge count through setNumber, and id is the key that notify uses for
     * replacement.
     */
    data class NotificationData(
        val title: String,
        val message: String,
        val number: Int,
        val id: Int
    )

    /**
     * PRIORITY_HIGH only matters on devices without channels; elsewhere the channel's importance
     * decides.
     */
    private fun buildNotification(notificationData: NotificationData): Notification {
        return NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setColor(ContextCompat.getColor(appContext, R.color.white))
            .setContentTitle(notificationData.title)
            .setContentText(notificationData.message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setNumber(notificationData.number)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)
            .setContentIntent(createContentIntent())
            .build()
    }

    /**
     * Re-creating a channel with an existing id only updates its name and description; the
     * importance set the first time stays.
     */
    private fun createChannel(): NotificationChannel {
        val channel = NotificationChannel(
            CHANNEL_ID,
            ANDROID_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = ANDROID_CHANNEL_DESCRIPTION

        return channel
    }

    /**
     * The fixed request code 0 means every call yields the same PendingIntent, refreshed in place
     * by FLAG_UPDATE_CURRENT; NEW_TASK with CLEAR_TASK opens MainActivity in a fresh task.
     */
    private fun createContentIntent(): PendingIntent {
        val intent = Intent(appContext, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        return PendingIntent.getActivity(
            appContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun cancelAll() {
        NotificationManagerCompat.from(appContext)
            .cancelAll()
    }

    /**
     * The lint suppression relies on the explicit permission check below; without the permission,
     * the call posts nothing.
     */
    @SuppressLint("MissingPermission")
    fun show(notificationData: NotificationData) {
        if (appContext.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
            val notificationManagerCompat = NotificationManagerCompat.from(appContext)
            // The channel must exist before notify on channel-based Android versions, so it is
            // registered on every call.
            notificationManagerCompat.createNotificationChannel(createChannel())
            val notification = buildNotification(notificationData)
            NotificationManagerCompat.from(appContext)
                .notify(notificationData.id, notification)
        }
    }

    private companion object {
        /**
         * Changing this id creates a separate channel, and the user's settings for the old one no
         * longer apply.
         */
        private const val CHANNEL_ID = "io.avt.zalnetor.notification"
        private const val ANDROID_CHANNEL_NAME = "ZalneTor channel"
        private const val ANDROID_CHANNEL_DESCRIPTION = "Channel for ZalneTor notifications"
    }
}
