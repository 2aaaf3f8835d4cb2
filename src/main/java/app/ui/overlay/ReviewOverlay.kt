/*
 * Shows a review prompt centered inside a dimmed full-screen layer added to the given container,
 * and keeps review counters in preferences. show reuses a tagged background layer or creates one,
 * then sizes the prompt from the screen dimensions and config ratios. It picks one of two
 * ReviewView implementations by a remote flag and then records the opening. The companion's
 * counters and timestamp can be read or updated without an instance.
 */
package app.ui.overlay

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import br.com.casamentos.launcher.R
import app.rating.stars.ReviewStep1View
import app.rating.stars.ReviewStepOneView
import app.rating.stars.ReviewView
import app.review.config.ReviewConfig
import app.tracking.AnalyticsTracker
import n.a.h.v.format.PreferencesUtils
import n.a.h.v.remoteconfig.RemoteConfigManager

internal class ReviewOverlay(
    private val context: Context,
    private val container: ViewGroup,
    private val analyticsManager: AnalyticsTracker
) {

    private var overlayView: ReviewView? = null

    fun show(postAlcohol: Boolean) {
        // Repeated calls add another prompt to the existing layer instead of creating a second
        // layer.
        val backgroundView = getBackgroundView()

        val resources = context.resources
        // Example: a 1080-pixel-wide screen with a width ratio of 0.8 gives 864; toInt drops any
        // fraction.
        val width =
            (resources.displayMetrics.widthPixels * ReviewConfig.getWidthRatio()).toInt()
        val height =
            (resources.displayMetrics.heightPixels * ReviewConfig.getHeightRatio()).toInt()

        val layoutParams = RelativeLayout.LayoutParams(width, height)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        // Only the most recently created view is kept in overlayView.
        overlayView = if (RemoteConfigManager.isInappReviewPromptEnabled()) {
            ReviewStepOneView(context, backgroundView, container, postAlcohol, analyticsManager)
        } else {
            ReviewStep1View(context, backgroundView, container, postAlcohol, analyticsManager)
        }
        backgroundView.addView(overlayView as View, layoutParams)
        markReviewViewOpened(context)
    }

    private fun createBackgroundView(): RelativeLayout {
        val backgroundView = RelativeLayout(context)
        backgroundView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_alpha_50))
        backgroundView.tag = REVIEW_VIEW_BACKGROUND_TAG
        // Being clickable makes the layer consume touches, so views beneath it do not receive
        // them.
        backgroundView.isClickable = true

        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        container.addView(backgroundView, params)
        return backgroundView
    }

    fun getOverlayView(): ReviewView? = overlayView
    private fun getBackgroundView(): RelativeLayout {
        // findViewWithTag also matches the container itself, not only its descendants carrying the
        // tag.
        return container.findViewWithTag<RelativeLayout>(REVIEW_VIEW_BACKGROUND_TAG) ?: createBackgroundView()
    }

    companion object ReviewPrefs {
        const val REVIEW_VIEW_BACKGROUND_TAG = "TAG_BACKGROUND_VIEW"
        private const val NUM_REVIEWS_VIEW_OPENED = "NUM_REVIEWS_VIEW_OPENED"
        private const val NUM_SESSIONS_DONE = "NUM_SESSIONS_DONE"
        private const val LAST_REVIEWS_VIEW_SHOW_TIMESTAMP = "LAST_REVIEWS_VIEW_SHOW_TIMESTAMP"

        fun getReviewsOpenedCount(context: Context) =
            PreferencesUtils.getInt(context, NUM_REVIEWS_VIEW_OPENED)

        fun getSessionsDone(context: Context) =
            PreferencesUtils.getInt(context, NUM_SESSIONS_DONE)

        /**
         * Stores the current time, then raises the count by one; for example, a stored count of 2
         * becomes 3.
         */
        fun markReviewViewOpened(context: Context) {
            PreferencesUtils.putLong(
                context,
                LAST_REVIEWS_VIEW_SHOW_TIMESTAMP,
                System.currentTimeMillis()
            )
            PreferencesUtils.putInt(
                context,
                NUM_REVIEWS_VIEW_OPENED,
                getReviewsOpenedCount(context) + 1
            )
        }

        fun markSessionDone(context: Context) {
            // Raises the stored session count by one; for example, 4 becomes 5.
            PreferencesUtils.putInt(context, NUM_SESSIONS_DONE, getSessionsDone(context) + 1)
        }
    }
}
