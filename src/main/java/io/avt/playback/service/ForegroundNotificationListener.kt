/*
 * Posts a visible notification when the media session service reports that it could not start in
 * the foreground, so the user can still get back to playback. On each such callback it creates the
 * notification channel if it is missing. It then builds a pending intent that opens the main
 * activity on a fresh task stack. Last, it posts one auto-cancelling big-text notification under a
 * fixed id.
 */
package io.avt.playback.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.session.MediaSessionService
import app.zalnetor.avt.R
import io.avt.MainActivity

@UnstableApi
class ForegroundNotificationListener(private val context: Context) : MediaSessionService.Listener {

    /**
     * Notification channels exist only from API 26, so older devices skip this. On newer ones, the
     * lookup by id keeps the channel from being recreated on every callback. The builder below
     * must name this same channel id.
     */
    private fun createChannelIfNeeded(notificationManager: NotificationManagerCompat) {
        if (Util.SDK_INT < 26 ||
            notificationManager.getNotificationChannel(CHANNEL_ID) != null) {
            return
        }
        val channel =
            NotificationChannel(
                CHANNEL_ID,
                "Playback cannot be resumed",
                NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * The lint permission warning is suppressed for the notify call below.
     */
    @SuppressLint("MissingPermission")
    override fun onForegroundServiceStartNotAllowedException() {
        val notificationManager = NotificationManagerCompat.from(context)
        // Runs before posting, because on API 26 and later a notification whose channel does not
        // exist is not shown.
        createChannelIfNeeded(notificationManager)
        val intent = Intent(context, MainActivity::class.java)
        val pendingIntent = TaskStackBuilder.create(context).run {
            addNextIntent(intent)
            // FLAG_IMMUTABLE stops the receiver from changing the intent. FLAG_UPDATE_CURRENT
            // replaces the extras of an existing pending intent with request code 0.
            getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val builder =
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.media3_notification_small_icon)
                .setContentTitle("Playback cannot be resumed")
                .setStyle(NotificationCompat.BigTextStyle()
                           .bigText("Press on the play button on the media notification if it\n" +
                                  "    is still present, otherwise please open the app to start the playback and re-connect the session\n" +
                                  "    to the controller"))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
        val notification = builder.build()
        // Reusing the same id replaces an earlier notification of this kind instead of adding
        // another one. Auto-cancel removes it once it is tapped.
        notificationManager.notify(123, notification)
    }

    companion object {
        private const val CHANNEL_ID = "audio_vocab_channel_id"
    }
}
