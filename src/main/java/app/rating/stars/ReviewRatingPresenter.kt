/*
 * Handles a star-rating dialog. Ratings of four or more store the done-review marker, send a
 * submit tracking script, open the store page and close the view, while lower ratings move to step
 * two. Only onNoThanks notifies the listener, and it does so after closing the view.
 */
package app.rating.stars

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import n.a.h.v.format.PreferencesUtils
import app.review.config.ReviewConfig
import app.tracking.AnalyticsTracker

class ReviewRatingPresenter(private val view: ReviewView, private val analyticsUtils: AnalyticsTracker) {
    private var listener: ReviewActionListener? = null

    fun onNoThanks() {
        analyticsUtils.runScript("ga_trackEventAll('Reviews', 'a-click', 'd-mobile_app+s-app_review+o-rate_us+i-no_thanks', 0, 1);")
        view.close()
        listener?.onDismiss()
    }

    fun onRatingSubmitted(ratingValue: Float) {
        // The raw float is compared: 4.0 or 4.5 take the store path, while 3.5 or 3.99 show step
        // two.
        if (ratingValue >= 4) {
            PreferencesUtils.putString(view.getViewContext(), ReviewConfig.getHasDoneReviewKey(), "X")
            analyticsUtils.runScript("ga_trackEventAll('Reviews', 'a-click', 'd-mobile_app+s-app_review+o-rate_us+i-submit', 0, 1);")
            openPlayStore()
            view.close()
        } else {
            view.showStepTwo()
        }
    }

    /**
     * Open Google Play Store by package name
     */
    fun openPlayStore() {
        view.getViewContext()?.also {
            val appPackageName = it.packageName
            // Tries the store app's market URI first; if no activity can handle it, the catch
            // opens the web page for the same package.
            try {
                val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                )
                it.startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
                it.startActivity(intent)
            }
        }
    }

    /**
     * Set listener for ReviewRatingPresenter
     */
    fun setListener(listener: ReviewActionListener) {
        this.listener = listener
    }
}
