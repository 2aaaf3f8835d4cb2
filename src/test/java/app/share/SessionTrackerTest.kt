/*
 * Checks that SessionTracker reports a session to WebRoutes on the backend each time an activity
 * goes from resumed to stopped, filed under the stored token. awaitSessions polls because the
 * reports arrive asynchronously.
 */
package app.share

import android.app.Activity
import android.preference.PreferenceManager
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import app.launcher.state.UserSession
import backend.routes.WebRoutes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTrackerTest {

    private fun awaitSessions(token: String, count: Int) {
        // Polls every 20 ms for up to 10 seconds and returns quietly on timeout, leaving the
        // assertions to report the shortfall.
        val end = System.currentTimeMillis() + 10_000
        while (WebRoutes.device(token).sessions.size < count && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun goingToBackgroundReportsTheSessionOfTheSignedInDevice() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Sets the device id, the stored token, the custom id and the user id the report draws on;
        // sessions are then looked up by this token.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        prefs.edit().putString("sharedPreferencesToken", "token-session").commit()
        UserSession.getInstance().setCustomUserId("custom-1")
        UserSession.getInstance().user.userId = "7"
        val tracker = SessionTracker()
        // The activity is only built, not created, because the tracker just receives it in its
        // callbacks.
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        tracker.onActivityResumed(activity)
        tracker.onActivityStopped(activity)
        awaitSessions("token-session", 1)
        tracker.onActivityResumed(activity)
        tracker.onActivityStopped(activity)
        awaitSessions("token-session", 2)

        val sessions = WebRoutes.device("token-session").sessions
        // The first pair counts as a fresh start (0) and the second as a return from background
        // (1), and the string user id "7" arrives as the number 7.
        assertEquals(listOf(0, 1), sessions.map { it.fromBackground })
        assertEquals(7, sessions[0].userId)
        assertEquals("custom-1", WebRoutes.device("token-session").customUserId)
    }
}
