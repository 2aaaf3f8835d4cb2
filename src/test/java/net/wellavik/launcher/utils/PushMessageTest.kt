/*
 * Robolectric tests that call MyFirebaseMessagingService's callbacks directly with built
 * RemoteMessage objects and tokens, then check the notifications posted, the stored token and what
 * reached the backend's device record through WebRoutes.device. A message with a title and text
 * posts one notification whose tap opens MainActivity with the U value as its URL extra; one
 * carrying only collapse_key posts nothing; one with SP set to true sends a heartbeat instead.
 * eventually waits for the backend work that runs off the calling thread, and tearDown stops Koin
 * between tests.
 */
package net.wellavik.launcher.utils

import android.app.NotificationManager
import android.content.Context
import android.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import backend.routes.WebRoutes
import com.google.firebase.messaging.RemoteMessage
import net.wellavik.launcher.eventually
import net.wellavik.launcher.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    /**
     * The application all four tests post notifications and preferences through.
     */
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun dataMessageShowsANotificationThatOpensItsPage() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

        // The U data value is what the notification passes on as its URL extra.
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(
            "title" to "New message", "message" to "Ana wrote to you", "U" to "https://www.planner.example/inbox")).build())

        // single() fails if none or more than one notification was posted.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // android.title is the extra under which a notification keeps its title.
        assertEquals("New message", notification.extras.getString("android.title"))
        // The shadow gives back the intent the notification's PendingIntent wraps.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("https://www.planner.example/inbox", opened.getStringExtra("URL"))
    }

    @Test
    fun dataMessageWithNothingToShowPostsNoNotification() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("collapse_key" to "app")).build())

        assertEquals(0, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun newTokenOfThePushAppRegistersTheDevice() {
        // The push service hands the app a token: Firebase's instance-id client keeps it, then delivers it.
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|[PUSH_NOTIFICATIONS]|*", "token-new").commit()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

        service.onNewToken("token-new")
        // The device record for the token gets a version only once the registration reaches the
        // backend.
        eventually { WebRoutes.device("token-new").version != null }

        // The new token is also kept locally under sharedPreferencesToken.
        assertEquals("token-new", PreferenceManager.getDefaultSharedPreferences(context).getString("sharedPreferencesToken", null))
    }

    @Test
    fun silentMessageSendsTheHeartbeatInstead() {
        // The heartbeat goes out for the locally stored token, so one is seeded first.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("sharedPreferencesToken", "token-push").commit()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("message" to "sync", "SP" to "true")).build())
        eventually { WebRoutes.device("token-push").heartbeats > 0 }

        // Exactly one heartbeat arrives, and no notification is posted for the silent message.
        assertEquals(1, WebRoutes.device("token-push").heartbeats)
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
