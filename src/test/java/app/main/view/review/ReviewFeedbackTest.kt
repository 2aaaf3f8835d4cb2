package app.main.view.review

import android.preference.PreferenceManager
import android.provider.Settings
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.core.environment.ApiEnvironment
import app.core.versions.prefs.PreferenceReader
import app.core.versions.prefs.StringsProvider
import app.data.api.DataServiceProvider
import app.rating.feedback.ReviewStep2View
import app.tracking.AnalyticsTracker
import backend.routes.WebRoutes
import br.com.casamentos.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewFeedbackTest {

    @Test
    fun feedbackStepSendsTheCommentWithTheRatingAndMarksTheReviewDone() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        ApiEnvironment.init(object : PreferenceReader {
            override fun getPreference(key: String, value: String): String? = prefs.getString(key, value)
        }, object : StringsProvider {
            override fun getStringResource(keyResource: Int): String = ""
        }, 0)
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        DataServiceProvider.getOrCreate(context)
        prefs.edit().putString("sharedPreferencesToken", "token-review").commit()
        val content = FrameLayout(context)
        val background = RelativeLayout(context).also { content.addView(it) }
        val step = ReviewStep2View(context, background, content, "2", AnalyticsTracker()).also { background.addView(it) }

        step.findViewById<EditText>(R.id.etReviewsStep2).setText("  The guest list loads slowly \n")
        step.findViewById<TextView>(R.id.bSendRating).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (WebRoutes.device("token-review").reviews.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)

        val review = WebRoutes.device("token-review").reviews.single()
        assertEquals("2", review.review)
        assertEquals("The guest list loads slowly", review.comments)
        assertTrue(prefs.contains("HAS_DONE_REVIEW"))
    }
}
