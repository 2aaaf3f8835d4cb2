/*
 * Builds and posts a high-priority notification that opens the given file as an image when tapped,
 * provided the file is non-empty. notify is the entry point: it builds the notification through
 * showNotification, registers the channel from channelId and channelName on API 26 and above, and
 * posts the notification under an id from randomNotificationId. The tap intent comes from
 * createFilePendingIntent, whose request code is a separate random draw.
 */
package app.share

class NotificationHelper constructor(private val appContext: android.content.Context) : ImageDownloader.Sharer {

    fun showNotification(title: kotlin.String?, body: kotlin.String?, file: java.io.File?, logo: android.graphics.Bitmap?): android.app.Notification {
        var pendingIntent: android.app.PendingIntent? = null
        // A missing or zero-length file leaves the notification without a content intent, so
        // tapping it opens nothing.
        if (file != null && file.exists() && file.length() > 0) {
            pendingIntent = createFilePendingIntent(file)
        }

        val builder = androidx.core.app.NotificationCompat.Builder(appContext)
                .setSmallIcon(br.com.casamentos.launcher.R.drawable.ic_stat_heart)
                .setStyle(androidx.core.app.NotificationCompat.BigTextStyle().bigText(body)).setColor(androidx.core.content.ContextCompat.getColor(appContext, br.com.casamentos.launcher.R.color.color_accent))
                .setAutoCancel(true)
                .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
                .setDefaults(android.app.Notification.DEFAULT_LIGHTS)
                .setChannelId(channelId())

        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }

        // TextUtils.isEmpty treats null and "" alike, so an empty title or body is left unset
        // instead of being shown blank.
        if (!android.text.TextUtils.isEmpty(title)) {
            builder.setContentTitle(title)
        }

        if (!android.text.TextUtils.isEmpty(body)) {
            builder.setContentText(body)
        }

        if (logo != null) {
            builder.setLargeIcon(logo)
        }

        return builder.build()
    }

    fun channelId(): kotlin.String {
        return try {
            "Users Channel ID" + " " + "bR"
        } catch (ex: Exception) {
            "Users Channel ID"
        }
    }

    fun channelName(): kotlin.String {
        return try {
            "Users Channel" + " " + "bR"
        } catch (ex: Exception) {
            "Users Channel"
        }
    }

    fun createFilePendingIntent(imageFile: java.io.File?): android.app.PendingIntent {
        val intent = android.content.Intent().apply {
            action = android.content.Intent.ACTION_VIEW
            setDataAndType(android.net.Uri.fromFile(imageFile), "image/*")
        }
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        return android.app.PendingIntent.getActivity(appContext,
                randomNotificationId(), intent, android.app.PendingIntent.FLAG_ONE_SHOT)
    }

    fun randomNotificationId(): kotlin.Int {
        // nextInt(8999) yields 0..8998, so ids fall in 1000..9998. Two calls can return the same
        // id, and a notification posted under an id already in use replaces the earlier one.
        return java.util.Random().nextInt(9999 - 1000) + 1000
    }

    fun notify(motive: kotlin.String?, picture: kotlin.String?, imageFile: java.io.File?, logo: android.graphics.Bitmap?) {
        val notificationManager = appContext.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        val notification = showNotification(motive, picture, imageFile, logo)
        // Channels exist only from API 26 on. Creating a channel whose id is already registered
        // keeps the user's existing settings for it.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(android.app.NotificationChannel(channelId(), channelName(), android.app.NotificationManager.IMPORTANCE_HIGH))
        }
        notificationManager.notify(randomNotificationId(), notification)
    }
}
