/*
 * Drives the two steps of the review flow on Robolectric views. The feedback step posts a trimmed
 * comment, together with the star value it was built with, to the backend routes. The star step
 * sends ratings of four or more to the store listing and lower ratings to the feedback step. Each
 * step is mounted in a RelativeLayout inside a FrameLayout content view, and that same pair is
 * passed to the step's constructor, so the test can check what the step adds to it or removes from
 * it. setUp gives the device a fixed Android id before each test.
 */
package app.main.view.review

import android.preference.PreferenceManager
import android.provider.Settings
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.rating.feedback.ReviewStep2View
import app.rating.stars.ReviewStep1View
import app.review.config.ReviewConfig
import com.willy.ratingbar.BaseRatingBar
import android.app.Activity
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.tracking.AnalyticsTracker
import backend.routes.WebRoutes
import br.com.casamentos.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewFeedbackTest {

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Stores a fixed ANDROID_ID in Robolectric's secure settings, so any device id lookup
        // during a test returns the same value.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @Test
    fun feedbackStepSendsTheCommentWithTheRatingAndMarksTheReviewDone() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The token saved here is the key under which the backend keeps this device's data, which
        // is why the sent review is read back below through WebRoutes.device("token-review").
        prefs.edit().putString("sharedPreferencesToken", "token-review").commit()
        val content = FrameLayout(context)
        val background = RelativeLayout(context).also { content.addView(it) }
        // The rating "2" is fixed when the step is built, so the click sends that value and
        // nothing typed on this step.
        val step = ReviewStep2View(context, background, content, "2", AnalyticsTracker()).also { background.addView(it) }

        // The leading spaces and trailing newline check that the comment is trimmed before
        // sending, so it arrives as "The guest list loads slowly".
        step.findViewById<EditText>(R.id.etReviewsStep2).setText("  The guest list loads slowly \n")
        step.findViewById<TextView>(R.id.bSendRating).performClick()
        // The send finishes asynchronously, so the test polls every 20 ms for up to 10 seconds
        // until a review is recorded; if none arrives, single() below fails.
        val end = System.currentTimeMillis() + 10_000
        while (WebRoutes.device("token-review").reviews.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)

        val review = WebRoutes.device("token-review").reviews.single()
        assertEquals("2", review.review)
        assertEquals("The guest list loads slowly", review.comments)
        assertTrue(prefs.contains("HAS_DONE_REVIEW"))
    }

    @Test
    fun fourStarsOrMoreGoToTheStoreAndFewerToTheFeedbackStep() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Builds a fresh step with the given rating, replacing the activity's content view on each
        // call, taps send and drains the main looper so the result is settled before the caller
        // asserts.
        fun stars(value: Float): Pair<FrameLayout, ReviewStep1View> {
            val content = FrameLayout(activity).also { activity.setContentView(it) }
            val background = RelativeLayout(activity).also { content.addView(it) }
            val step = ReviewStep1View(activity, background, content, false, AnalyticsTracker().apply { init(activity, Any()) }).also { background.addView(it) }
            // The rating bar is found by its configured tag, not by an id.
            step.findViewWithTag<BaseRatingBar>(ReviewConfig.getTagRatingBar()).rating = value
            step.findViewById<TextView>(R.id.tvSend).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return content to step
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)

        // 3.5 is below four: the step shows the feedback step, starts no activity and does not
        // mark the review done.
        val (_, low) = stars(3.5f)
        assertNotNull(low.getReviewsStep2())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(prefs.contains(ReviewConfig.getHasDoneReviewKey()))

        // Exactly 4 takes the store path: the step removes its background from the content view (0
        // children), opens the market details uri for this package and marks the review done.
        val (content, high) = stars(4f)
        assertNull(high.getReviewsStep2())
        assertEquals(0, content.childCount)
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(prefs.contains(ReviewConfig.getHasDoneReviewKey()))
    }
}
