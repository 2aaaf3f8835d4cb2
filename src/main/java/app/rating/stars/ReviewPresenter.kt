/*
 * Drives the first review step's three buttons and reports each outcome to an optional
 * ReviewActionListener. A good rating stores a done-review marker, starts the Play in-app review
 * request, closes the view and notifies the listener. The request finishes later in
 * InAppReviewCallback, which falls back to openPlayStore when the flow cannot run. A bad rating
 * asks the view for step two, and remind-later sends a tracking script before dismissing. Until
 * setListener is called the listener is null and every notification is skipped.
 */
package app.rating.stars

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import n.a.h.v.format.PreferencesUtils
import app.review.config.ReviewConfig
import app.tracking.AnalyticsTracker
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import timber.log.Timber

class ReviewPresenter(private val view: ReviewView, private val analyticsUtils: AnalyticsTracker) {
    private var listener: ReviewActionListener? = null

    fun onGoodFeedback() {
        // The marker is written before the review request starts, so it is stored even if the
        // in-app flow or the store launch later fails.
        PreferencesUtils.putString(view.getViewContext(), ReviewConfig.getHasDoneReviewKey(), "X")
        requestInAppReview()
        // requestInAppReview only starts an asynchronous task, so the view closes right away and
        // the callback later uses the captured context rather than the view.
        view.close()
        listener?.onPositiveFeedback()
    }

    fun onRemindLater() {
        analyticsUtils.runScript("ga_trackEventAll('Reviews', 'a-click', 'd-mobile_app+s-app_review+o-rate_us+i-no_thanks', 0, 1);")
        listener?.onDismiss()
        view.close()
    }

    fun onBadFeedback() {
        view.showStepTwo()
        listener?.onNegativeFeedback()
    }

    /**
     * Open Google Play Store by package name
     */
    fun openPlayStore() {
        // Does nothing when the view has no context.
        view.getViewContext()?.also {
            val appPackageName = it.packageName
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
     * Show InAppReview in Play Store
     */
    private fun requestInAppReview() {
        view.getViewContext()?.also { context ->
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener(InAppReviewCallback(context, manager, this))
            // This listener only logs; the completion callback also sees the failure and is the
            // one that opens the store.
            request.addOnFailureListener { e ->
                Timber.e(e)
            }
        }
    }

    /**
     * Set listener for ReviewPresenter
     */
    fun setListener(listener: ReviewActionListener) {
        this.listener = listener
    }

    /**
     * In App Review callback
     */
    class InAppReviewCallback(
            private val context: Context, private val reviewManager: ReviewManager, private val presenter: ReviewPresenter
    ) : OnCompleteListener<ReviewInfo> {
        /**
         * Called once the review request finishes, whether or not it succeeded.
         */
        override fun onComplete(task: Task<ReviewInfo>) {
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                (context as? Activity)?.also {
                    val flow = reviewManager.launchReviewFlow(it, reviewInfo)
                    flow.addOnFailureListener { e ->
                        Timber.e(e)
                        presenter.openPlayStore()
                    }
                } ?: presenter.openPlayStore()
            } else {
                Timber.e(task.exception)
                presenter.openPlayStore()
            }
        }
    }
}
