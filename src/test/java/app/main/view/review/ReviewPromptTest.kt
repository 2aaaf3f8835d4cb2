/*
 * Opens MainActivity on a community URL after seeding the first-open timestamp and the session
 * count, then checks when the review prompt appears. It also checks how checklist ticks and vendor
 * bookings, reported through the web page's JavaScript bridge, make the prompt eligible. open
 * writes both preference values before the activity is built, so they are in place when it
 * launches. Each test stops Koin afterwards, so the next activity starts from a fresh Koin
 * context.
 */
package app.main.view.review

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import app.core.environment.ApiEnvironment
import app.share.WebBridge
import net.wellavik.launcher.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The review prompt of MainActivity: shown on opening the app once its time and sessions are due. */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(firstOpenDaysAgo: Long, sessions: Int): MainActivity {
        // Backdating the first open and setting the session count is how each case is chosen: one
        // day ago stays before the interval, three days ago is past it, and both use 10 sessions.
        prefs.edit().putLong("FIRST_OPEN_APP_TIMESTAMP", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(firstOpenDaysAgo))
            .putInt("NUM_SESSIONS_DONE", sessions).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("URL", ApiEnvironment.getWebBaseUrl() + "/community")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun promptIsNotShownBeforeTheFirstIntervalAndShownAfterIt() {
        val early = open(1, 10)
        // The test waits 2.3 seconds and then drains the main looper, so whatever the launch
        // scheduled has had time to run before the check.
        Thread.sleep(2_300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(early.getMainView().getReviewsController().isReviewDialogShowing())

        val due = open(3, 10)
        Thread.sleep(2_300)
        shadowOf(Looper.getMainLooper()).idle()
        // The shown prompt is found by the tag of its background view in the activity's root
        // layout.
        assertNotNull(due.binding.rootLayout.findViewWithTag<android.view.View>("TAG_BACKGROUND_VIEW"))
    }

    @Test
    fun checklistItemsTheTabsPageTicksAreTheMilestoneThePromptNeeds() {
        val activity = open(3, 10)
        shadowOf(Looper.getMainLooper()).idle()
        // The bridge is the object the tabs page's WebView exposes to JavaScript as
        // androidAppUsersProxy; calling it directly does what the page's script would do.
        val bridge = shadowOf(activity.getHomeTabsView()!!.getWebView()).getJavascriptInterface("androidAppUsersProxy") as WebBridge
        val reviews = activity.getMainView().getReviewsController()

        // Ticking "a" twice counts once: two distinct items leave the prompt ineligible, a third
        // distinct item "c" makes it eligible, and unticking "c" drops it back.
        listOf("a", "b", "a").forEach { bridge.updateChecklist(it, true) }
        assertFalse(reviews.isPromptEligible())
        bridge.updateChecklist("c", true)
        assertTrue(reviews.isPromptEligible())
        bridge.updateChecklist("c", false)
        assertFalse(reviews.isPromptEligible())
    }

    @Test
    fun aVendorTheTabsPageUnbooksIsNoLongerTheMilestone() {
        val activity = open(3, 10)
        shadowOf(Looper.getMainLooper()).idle()
        val bridge = shadowOf(activity.getHomeTabsView()!!.getWebView()).getJavascriptInterface("androidAppUsersProxy") as WebBridge
        val reviews = activity.getMainView().getReviewsController()

        // One booked vendor is enough for eligibility, and unbooking the same id takes it away
        // again.
        bridge.vendorBooked("v1", true)
        assertTrue(reviews.isPromptEligible())
        bridge.vendorBooked("v1", false)
        assertFalse(reviews.isPromptEligible())
    }
}
