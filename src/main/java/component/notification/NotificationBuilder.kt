/*
 * Wraps NotificationCompat.Builder: each setter applies its option and returns this wrapper for
 * chaining, and show posts the result under the given id. On API 26 and up, show first creates the
 * channel with default importance and the chosen badge setting, since a notification needs an
 * existing channel to appear there.
 */
package component.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Builds a notification on its own channel (API 26+) and posts it.
 */
class NotificationBuilder(
    context: Context,
    private val manager: NotificationManager,
    private val channelId: String,
    private val channelName: String,
    smallIcon: Int
) {
    private val builder = NotificationCompat.Builder(context, channelId).setSmallIcon(smallIcon)
    /**
     * Read only when the channel is made, so it has no effect below API 26.
     */
    private var showBadge = true

    fun setContentTitle(title: CharSequence) = apply { builder.setContentTitle(title) }

    fun setContentText(text: CharSequence) = apply { builder.setContentText(text) }

    fun setContentIntent(intent: PendingIntent) = apply { builder.setContentIntent(intent) }

    fun setAutoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }

    fun setDefaults() = apply { builder.setDefaults(NotificationCompat.DEFAULT_ALL) }

    fun setTicker(ticker: CharSequence) = apply { builder.setTicker(ticker) }

    fun setOngoing(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }

    fun setPriority(priority: Int) = apply { builder.setPriority(priority) }

    fun setSound() = apply {
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    }

    fun setShowBadge(show: Boolean) = apply { showBadge = show }

    /**
     * Alternating wait and vibrate times in ms: start at once, vibrate 250, pause 250, vibrate
     * 250.
     */
    fun setVibrate() = apply { builder.setVibrate(longArrayOf(0, 250, 250, 250)) }

    fun show(id: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.setShowBadge(showBadge)
            // Safe to repeat on every show; an existing channel keeps settings such as the badge
            // from its first creation.
            manager.createNotificationChannel(channel)
        }
        // Posting again with the same id replaces this app's earlier notification with that id.
        manager.notify(id, builder.build())
    }
}
