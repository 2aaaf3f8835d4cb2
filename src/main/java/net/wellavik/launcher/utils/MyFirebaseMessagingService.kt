package net.wellavik.launcher.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.preference.PreferenceManager
import android.text.TextUtils
import br.com.casamentos.launcher.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import analytics.DeviceTokenManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.share.ActivityHolder
import app.share.ApiClientProvider
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import me.leolin.shortcutbadger.ShortcutBadger
import timber.log.Timber
import net.wellavik.launcher.commons.legacycode.api.models.Result
import net.wellavik.launcher.presentation.screens.main.MainActivity
import app.data.api.DataServiceProvider
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService(),
    LifecycleObserver {


    private val logTag = "PUSH_NOTIFICATIONS"
    /**
     * Pending Picasso targets. Entries are added on the main thread and removed by the target's
     * own callbacks, which Picasso also delivers on the main thread.
     */
    private val imageTargets = mutableSetOf<Target>()
    /**
     * Written only by the two lifecycle callbacks below. It stays false until ON_START is
     * delivered.
     */
    private var inForeground: Boolean = false

    /**
     * Always yields the same id, so buildNotification and postNotification agree on the channel
     * the notification is posted to.
     */
    private val channelId: String
        get() {
            var r: String
            r = "Users Channel ID"
            try {
                r += " " + "bR"
            } catch (te: Exception) {
            }

            return r
        }

    /**
     * Display name given to the NotificationChannel created on Android O and newer.
     */
    private val channelName: String
        get() {
            var r: String
            r = "Users Channel"

            try {
                r += " " + "bR"
            } catch (ignored: Exception) {
            }

            return r
        }

    /**
     * A positive count is shown on the launcher icon. Zero or a negative count removes the badge.
     */
    private fun setBadgeCount(n: Int) {
        if (applicationContext == null) return
        if (n > 0) ShortcutBadger.applyCount(applicationContext, n)
        else ShortcutBadger.removeCount(applicationContext)
    }

    override fun onCreate() {
        super.onCreate()
        // A newly added observer is brought up to the current state, so ON_START arrives at once
        // if the app is already visible.
        val defaultLifecycle = ProcessLifecycleOwner.get()
        defaultLifecycle.lifecycle.addObserver(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so that the destroyed service no longer receives foreground changes.
        val defaultLifecycle = ProcessLifecycleOwner.get()
        defaultLifecycle.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForegroundStart() {
        inForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onForegroundStop() {
        inForeground = false
    }

    /**
     * Called by Firebase for each message. For example, {I: "1", U: "…"} goes to
     * handleDataMessage. {title: "Hi", message: "x"} is dropped while the app is visible and shown
     * otherwise.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Read from the raw map, so a missing key gives null here rather than an empty string.
        val I = if (data.containsKey("I")) data["I"] else null
        // Missing keys read through getValue resolve to an empty string
        val mappedData = data.withDefault(ToEmptyString)
        if (I.hasText()) {
            handleDataMessage(mappedData)
        } else {
            if (inForeground) return
            showNotification(mappedData)
        }
    }

    /**
     * The badge is updated before any visibility check, so it changes even when no notification is
     * posted.
     */
    private fun handleDataMessage(data: Map<String, String>?) {
        val U = data?.getValue("U")
        val I = data?.getValue("I")

        updateBadge(data)
        if (I.hasText()) {
            // U is an empty string when absent. The value returned here decides which branch below
            // runs.
            val resolvedURL = ApiClientProvider.resolveRedirect(this, U)
            val activity = ActivityHolder.getActivity()
            // Only a live activity together with a resolved URL containing ureq.php takes the
            // UI-thread path.
            if (activity == null || resolvedURL == null || resolvedURL.compareTo("") == 0 || !resolvedURL.contains(
                    "ureq.php"
                )
            ) {
                if (inForeground) return
                showNotification(data)
            } else {
                // inForeground is read again when the runnable runs, so switching to the
                // foreground in between suppresses the notification.
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        if (!inForeground) {
                            showNotification(data)
                        }
                    }
                })
            }
        } else {
            if (inForeground) return
            showNotification(data)
        }
    }

    /**
     * Expects a map built with withDefault, because getValue on a plain map throws for missing
     * keys.
     */
    private fun showNotification(map: Map<String, String?>?) {
        val log = Timber.tag("DEVICE_TOKEN")
        log.d("onMessageReceived");

        val title: String? = map?.getValue("title")
        val message: String? = map?.getValue("message")
        val urlHideBar: String? = map?.getValue("U")
        val avatarURL: String? = map?.getValue("A")
        val SP: String? = map?.getValue("SP")

        var silentPush: Boolean? = null
        // An empty SP, which is what a missing key yields, leaves silentPush null. Otherwise
        // "true" in any letter case gives true, and any other text gives false.
        if (SP != null && SP.isNotEmpty()) {
            silentPush = SP.toBoolean()
        }
        // Stops when message, U, A and SP are all empty, so a title alone posts nothing.
        if (allNull(message, urlHideBar, avatarURL, SP)) return

        Timber.tag(logTag).d("Title: $title")
        Timber.tag(logTag).d("Message: $message")
        Timber.tag(logTag).d("UrlHideBar: $urlHideBar")
        Timber.tag(logTag).d("Avatar: $avatarURL")
        if (map != null) {
            val afUnistallTracking = map.getValue("af-uinstall-tracking")
            // An exact match on "true" ends handling without a notification.
            if (afUnistallTracking?.compareTo("true") == 0) {
                return
            }
        }
        val activity = ActivityHolder.getActivity()

        if (inForeground && activity != null) {
            Timber.tag(logTag).d("Foreground")
            activity.scheduleRefresh(0)
        }

        // A silent push posts nothing. It only sends a heartbeat when a token is stored under
        // sharedPreferencesToken, and the result of that call is only logged.
        if(silentPush != null && silentPush){
            val globalTokenPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            val token =  globalTokenPreferences.getString("sharedPreferencesToken", null)
            if(token != null) {
                val dataService =
                    DataServiceProvider.getInstance().dataService
                dataService.heartbeat(token, "8.13.5", object : Callback<Result<*>> {
                    override fun success(result: Result<*>, response: Response){
                        Timber.tag(logTag).d("success heartbeat");

                    }
                    override fun failure(retrofitError: RetrofitError){
                        Timber.tag(logTag).d("failure heartbeat");
                    }

                })
            }
        } else {

            // Without an avatar, the notification is posted at once on the calling thread.
            if (avatarURL.isNullOrEmpty()) {
                postNotification(title, message, urlHideBar, null)
            } else {
                // The set keeps a reference to each target until its image loads or fails. Success
                // posts with the bitmap, and failure posts the same notification without one.
                val target = object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
                        imageTargets.remove(this)
                        postNotification(title, message, urlHideBar, bitmap)
                    }

                    override fun onBitmapFailed(errorDrawable: Drawable?) {
                        imageTargets.remove(this)
                        postNotification(title, message, urlHideBar, null)
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                }
                // Picasso requests must start on the main thread, and Firebase calls
                // onMessageReceived on a worker thread, so the load is posted to the main looper.
                Handler(applicationContext.mainLooper).post(object : Runnable {
                    override fun run() {
                        imageTargets.add(target)
                        val y: RequestCreator? =
                            avatarURL?.let {
                                Picasso.with(this@MyFirebaseMessagingService.applicationContext)
                                    .load(
                                        it
                                    )
                            }
                        // The placeholder is set before into(), because into() starts the request.
                        y?.placeholder(R.mipmap.app_icon)
                        y?.into(target)
                    }
                })
            }
        }
    }

    /**
     * Assembles a high-priority, auto-cancelling notification on channelId. The title, text, large
     * icon and tap intent are each added only when their input is present.
     */
    private fun buildNotification(title: String?, message: String?, url: String?, bitmap: Bitmap?): Notification {
        var pendingintent: PendingIntent? = null
        // When U is empty, no content intent is attached.
        if (url != null && !TextUtils.isEmpty(url)) {
            pendingintent = createPendingIntent(url)
        }

        var builder: NotificationCompat.Builder? = NotificationCompat.Builder(applicationContext)

        builder!!.setSmallIcon(R.drawable.ic_stat_heart)
        // Shows the full message when the notification is expanded. setContentText below supplies
        // the collapsed line.
        builder!!.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        val color = ContextCompat.getColor(applicationContext, R.color.color_accent)
        builder!!.setColor(color)
        builder!!.setAutoCancel(true)
        // 1 is PRIORITY_HIGH and 2 is DEFAULT_VIBRATE. On Android O and newer, the channel's
        // importance governs instead.
        builder!!.setPriority(1)
        builder!!.setDefaults(2)
        // Must name the channel created in postNotification, because Android O and newer do not
        // show notifications for a channel that does not exist.
        builder!!.setChannelId(channelId)
        if (pendingintent != null) {
            builder!!.setContentIntent(pendingintent)
        }

        if (!TextUtils.isEmpty(title)) {
            builder!!.setContentTitle(title)
        }

        if (!TextUtils.isEmpty(message)) {
            builder!!.setContentText(message)
        }

        if (bitmap != null) {
            builder!!.setLargeIcon(bitmap)
        }
        val notification = builder!!.build()
        return notification
    }


    override fun onNewToken(token: String) {
        // Empty tokens are ignored and are not forwarded.
        if (TextUtils.isEmpty(token)) {
            return
        }

        val log = Timber.tag("DEVICE_TOKEN")
        log.d("Calling handleToken from onNewToken: %s", token)
        DeviceTokenManager.onTokenReceived(applicationContext, token)
    }

    /**
     * SINGLE_TOP reuses MainActivity when it is already on top. The request code varies because
     * PendingIntents are matched without their extras, so a fixed code would return an earlier
     * PendingIntent carrying the earlier URL. FLAG_ONE_SHOT lets each one be sent once.
     */
    private fun createPendingIntent(url: String?): PendingIntent {
        val myIntent = Intent(this, MainActivity::class.java)
        myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        myIntent.putExtra("URL", url)
        val randomNumber = randomNotificationId()
        return PendingIntent.getActivity(this, randomNumber, myIntent, PendingIntent.FLAG_ONE_SHOT)
    }

    private fun randomNotificationId(): Int {
        // Uniform over 1000..9998. For example, nextInt returning 0 gives 1000, and 8998 gives
        // 9998.
        return Random().nextInt(8999) + 1000
    }

    /**
     * Whitespace-only strings count as text.
     */
    private fun String?.hasText(): Boolean {
        return this != null && !TextUtils.isEmpty(this)
    }

    private fun postNotification(
        title: String?,
        message: String?,
        url: String?,
        bitmap: Bitmap?
    ) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notification = buildNotification(title, message, url, bitmap)
        // Channels exist only from Android O onward. Creating a channel whose id already exists
        // leaves its importance as it is, so repeating the call for every post is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val ch = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(ch)
        }

        // A fresh id for each post, drawn from the same 1000..9998 range as the request codes.
        val idnotificacion = randomNotificationId()

        notificationManager.notify(idnotificacion, notification)
    }

    private fun updateBadge(map: Map<String, String?>?) {
        try {
            // A missing Badge reads as an empty string, which parseInt rejects. That and any other
            // non-number are swallowed, and the badge stays unchanged. "3" shows 3, and "0" clears
            // the badge.
            val badge = map?.getValue("Badge")
            if (badge != null) {
                setBadgeCount(Integer.parseInt(badge))
            }

        } catch (ignored: Exception) {
        }

    }

    /**
     * True when all four values are null or empty. With the defaulted map, missing keys arrive as
     * empty strings.
     */
    private fun allNull(message: String?, url: String?, avatarURL: String?, SP: String?): Boolean {
        return message.isNullOrEmpty() && url.isNullOrEmpty() && avatarURL.isNullOrEmpty() && SP.isNullOrEmpty()
    }
}
