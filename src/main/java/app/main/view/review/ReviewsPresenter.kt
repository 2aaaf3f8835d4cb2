/*
 * Decides when to show the in-app review prompt and records the milestones that make a user
 * eligible. It keeps its state in preferences: first-open and last-shown timestamps, a session
 * count, sets of done checklist items and booked vendors, and a count of real weddings viewed.
 * setReviewState must run before any timing check, because those checks dereference reviewState
 * with !!. When a prompt is due, showReviewDialog starts a one-shot Timer. Two seconds later the
 * timer builds a ReviewOverlay on the UI thread in the main view's root, unless one is already
 * there, and wires analytics listeners to its steps.
 */
package app.main.view.review

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import n.a.h.v.format.PreferencesUtils
import analytics.FeatureToggles
import app.launcher.presentation.main.MainViewContract
import app.review.config.ReviewConfig
import app.review.config.ReviewPolicy
import app.rating.feedback.ReviewPresenter
import timber.log.Timber
import app.ui.overlay.ReviewOverlay
import app.rating.stars.ReviewActionListener
import app.share.BackgroundTimer
import app.tracking.AnalyticsTracker
import java.util.Timer
import java.util.TimerTask

class ReviewsPresenter(mMainView: MainViewContract, analyticsUtils: AnalyticsTracker) : ReviewsController {
    private val mainView: MainViewContract
    private val context: Context
    private val analyticsUtils: AnalyticsTracker
    /**
     * Stays 0 until recordFirstOpen runs; onSessionStart uses that 0 to know it must record.
     */
    private var firstOpenTimestamp: Long = 0
    private var reviewsView: ReviewOverlay? = null
    private var reviewState: ReviewPolicy? = null
    /**
     * Once the done-review key exists, this is always false. Otherwise it is true from firstOpen
     * plus firstIntervalMillis onward; for example, with first open at T and interval D, it is
     * true at T+D.
     */
    private fun isFirstOpenThresholdReached(): Boolean {
        if (hasPreference(ReviewConfig.getHasDoneReviewKey())) return false
        val firstOpen = PreferencesUtils.getLong(context, FIRST_OPEN_APP_TIMESTAMP)
        val now = System.currentTimeMillis()
        return now - firstOpen >= reviewState!!.firstIntervalMillis
    }

    /**
     * Returns false when the prompt was never shown (stored 0). Otherwise the elapsed time must
     * strictly exceed secondIntervalMillis.
     */
    private val isReviewIntervalElapsed: Boolean
        private get() {
            val lastShow = PreferencesUtils.getLong(context, LAST_REVIEWS_VIEW_SHOW_TIMESTAMP)
            if (lastShow == 0L) return false
            val now = System.currentTimeMillis()
            return now - lastShow > reviewState!!.secondIntervalMillis
        }

    /**
     * After a prompt has been shown, only the repeat interval counts. Before the first prompt,
     * both the first-open threshold and NUM_SESSIONS_DONE reaching the policy's count are
     * required.
     */
    private fun shouldPromptReview(): Boolean {
        if (hasPreference(ReviewConfig.getHasDoneReviewKey())) return false
        val lastShown = PreferencesUtils.getLong(context, LAST_REVIEWS_VIEW_SHOW_TIMESTAMP)
        return if (lastShown != 0L) {
            isReviewIntervalElapsed
        } else {
            isFirstOpenThresholdReached() && PreferencesUtils.getInt(context, NUM_SESSIONS_DONE) >= reviewState!!.count
        }
    }

    /**
     * The feature toggle bypasses every check. Otherwise the result depends on how often the
     * overlay has opened: 0 needs the first-open threshold and enough sessions, 1 or 2 needs the
     * repeat interval, and any other count gives false.
     */
    private fun canShowReviewPrompt(): Boolean {
        if (FeatureToggles.isReviewsLayerEnabled) return true
        if (hasPreference(ReviewConfig.getHasDoneReviewKey())) return false
        // Status 3 marks the review as already done
        when (ReviewOverlay.getReviewsOpenedCount(context)) {
            0 -> return if (isFirstOpenThresholdReached()) {
                ReviewOverlay.getSessionsDone(context) >= reviewState!!.count
            } else {
                false
            }
            1, 2 -> return isReviewIntervalElapsed
            // Only the key's presence is tested by hasPreference, so the value is irrelevant; all
            // later calls then stop at the check above.
            3 -> PreferencesUtils.putString(context, ReviewConfig.getHasDoneReviewKey(), "X")
        }
        return false
    }

    private fun hasPreference(key: String): Boolean {
        return PreferencesUtils.hasPreference(context, key)
    }

    /**
     * Runs on the timer thread and hops to the UI thread. It skips the overlay if one is already
     * present, shows the long variant for LongPolicy, and then attaches listeners and tracks the
     * prompt page view.
     */
    private class ReviewDialogTask(private val group: ViewGroup?, presenter: ReviewsPresenter) : TimerTask() {
        private val presenter: ReviewsPresenter

        init {
            this.presenter = presenter
        }

        override fun run() {
            presenter.mainView.getActivity2().runOnUiThread {
                if (presenter.isReviewDialogShowing()) return@runOnUiThread
                // A null root group returns from the lambda, so no overlay is created or tracked.
                presenter.reviewsView = ReviewOverlay(presenter.context, group ?: return@runOnUiThread, presenter.analyticsUtils)
                presenter.reviewsView!!.show(presenter.reviewState is ReviewPolicy.LongPolicy)
                presenter.attachReviewsListener()
                presenter.analyticsUtils.trackEventAll(presenter.context, "review", "review_page", "Review Prompt")
            }
        }
    }

    /**
     * Wired only after a negative answer. The overlay's second step may be absent, in which case
     * nothing is attached.
     */
    private fun attachFeedbackListener() {
        val view = reviewsView?.getOverlayView()?.getReviewsStep2() ?: return
        view.setFeedbackActionListener(object : ReviewPresenter.ReviewListener {
            override fun onSkipped() {
                analyticsUtils.trackEventAll(context, "review", "review_event", "Dismisses Feedback Prompt")
            }

            override fun onSubmitted() {
                analyticsUtils.trackEventAll(context, "review", "review_event", "Submits Feedback")
            }
        })
    }

    private fun attachReviewsListener() {
        val view = reviewsView?.getOverlayView() ?: return
        view.setReviewsActionListener(object : ReviewActionListener {
            override fun onNegativeFeedback() {
                analyticsUtils.trackEventAll(context, "review", "review_event", "Taps No - Review Prompt")
                analyticsUtils.trackEventAll(context, "review", "review_page", "Feedback Prompt")
                attachFeedbackListener()
            }

            override fun onPositiveFeedback() {
                analyticsUtils.trackEventAll(context, "review", "review_event", "Taps Yes - Review Prompt")
                analyticsUtils.trackEventAll(context, "review", "review_page", "Native Review Dialog")
            }

            override fun onDismiss() {
                analyticsUtils.trackEventAll(context, "review", "review_event", "Dismisses Feedback Prompt")
            }
        })
    }

    /**
     * Each call gets its own Timer, cancelled in finally after its single run so the timer thread
     * ends even if the task throws. The catch only covers errors raised while scheduling, since
     * the task runs later on the timer thread.
     */
    private fun showReviewDialog(show: Boolean) {
        if (!show) return
        try {
            val group: ViewGroup? = mainView.getRootView()
            val timer = Timer()
            val task = ReviewDialogTask(group, this)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        task.run()
                    } finally {
                        timer.cancel()
                    }
                }
            }, 2000)
        } catch (t: Exception) {
            Timber.tag("ReviewsDialog").e(t, "Error Opening Review Dialog")
        }
    }

    /**
     * The timestamp is written only on the very first call. Later calls read it back, so it
     * survives restarts.
     */
    override fun recordFirstOpen() {
        if (!hasPreference(FIRST_OPEN_APP_TIMESTAMP)) {
            firstOpenTimestamp = System.currentTimeMillis()
            PreferencesUtils.putLong(context, FIRST_OPEN_APP_TIMESTAMP, firstOpenTimestamp)
        } else {
            firstOpenTimestamp = PreferencesUtils.getLong(context, FIRST_OPEN_APP_TIMESTAMP)
        }
    }

    override fun onSessionStart() {
        if (firstOpenTimestamp == 0L) {
            recordFirstOpen()
        }
        BackgroundTimer.getInstance().onAppResumed(context)
    }

    override fun maybeShowReviewDialog() {
        showReviewDialog(canShowReviewPrompt())
    }

    override fun forceShowReviewDialog() {
        showReviewDialog(true)
    }

    /**
     * The overlay is detected by the view tagged TAG_BACKGROUND_VIEW in the root; a null root
     * counts as not showing.
     */
    override fun isReviewDialogShowing(): Boolean {
        val group = mainView.getRootView()
        return group?.findViewWithTag<RelativeLayout>("TAG_BACKGROUND_VIEW") != null
    }

    /**
     * The count is applied only to LongPolicy, and ShortPolicy keeps its own. Any other subtype
     * leaves the previous state unchanged.
     */
    override fun setReviewState(state: ReviewPolicy, count: Int) {
        if (state is ReviewPolicy.ShortPolicy) {
            reviewState = state
        } else if (state is ReviewPolicy.LongPolicy) {
            state.count = count
            reviewState = state
        }
    }

    /**
     * Besides the timing rules, at least one milestone is needed: 3 or more checklist items, 1 or
     * more booked vendors, or 2 or more real weddings viewed.
     */
    override fun isPromptEligible(): Boolean {
        if (FeatureToggles.isReviewsLayerEnabled) return true
        return if (shouldPromptReview()) {
            hasCompletedChecklist() || hasBookedVendor() || hasSeenRealWeddings()
        } else {
            false
        }
    }

    /**
     * The first view only stores 1. On the second view the count becomes 2, so the prompt shows if
     * shouldPromptReview allows, and the count is then saved as 2.
     */
    override fun onRealWeddingViewed() {
        if (hasPreference(REAL_WEDDINGS_COUNT)) {
            val count = PreferencesUtils.getInt(context, REAL_WEDDINGS_COUNT) + 1
            if (shouldPromptReview() && count >= 2) {
                showReviewDialog(true)
            }
            PreferencesUtils.putInt(context, REAL_WEDDINGS_COUNT, count)
        } else {
            PreferencesUtils.putInt(context, REAL_WEDDINGS_COUNT, 1)
        }
    }

    /**
     * Stored as a set, so marking the same id done twice counts it once.
     */
    override fun setChecklistItemDone(id: String, done: Boolean) {
        if (done) {
            val ids: MutableSet<String> = PreferencesUtils.getStringSet(context, CHECKLIST_DONE_COUNT)
            ids.add(id)
            PreferencesUtils.putStringSet(context, CHECKLIST_DONE_COUNT, ids)
        } else {
            PreferencesUtils.removeFromStringSet(context, CHECKLIST_DONE_COUNT, id)
        }
    }

    override fun setVendorBooked(vendorId: String, booked: Boolean) {
        if (!booked) {
            PreferencesUtils.removeFromStringSet(context, BOOKED_VENDOR_COUNT, vendorId)
            return
        }
        // After the add, the set holds at least this vendor, so any booking prompts when
        // shouldPromptReview allows. The set is persisted after that check.
        val items: MutableSet<String> = PreferencesUtils.getStringSet(context, BOOKED_VENDOR_COUNT)
        items.add(vendorId)
        if (shouldPromptReview() && items.size >= 1) {
            showReviewDialog(true)
        }
        PreferencesUtils.putStringSet(context, BOOKED_VENDOR_COUNT, items)
    }

    override fun onSessionEnd() {
        BackgroundTimer.getInstance().startBackgroundTimer()
    }

    /**
     * Acts only while the overlay is showing: it moves to step two if present, or closes the
     * overlay.
     */
    override fun showReviewsStep() {
        if (isReviewDialogShowing()) {
            val overlay = reviewsView ?: return
            val view = overlay.getOverlayView() ?: return
            val reviewsStep2 = view.getReviewsStep2()
            if (reviewsStep2 != null) view.showStepTwo() else view.close()
        }
    }

    private fun hasBookedVendor(): Boolean {
        return PreferencesUtils.getStringSet(context, BOOKED_VENDOR_COUNT).size >= 1
    }

    private fun hasCompletedChecklist(): Boolean {
        return PreferencesUtils.getStringSet(context, CHECKLIST_DONE_COUNT).size >= 3
    }

    private fun hasSeenRealWeddings(): Boolean {
        return PreferencesUtils.getInt(context, REAL_WEDDINGS_COUNT) >= 2
    }

    /**
     * The context is the activity returned by getActivity2, which ReviewsDialogTask also uses for
     * its UI thread.
     */
    init {
        context = mMainView.getActivity2()
        this.mainView = mMainView
        this.analyticsUtils = analyticsUtils
    }

    companion object {
        private const val FIRST_OPEN_APP_TIMESTAMP = "FIRST_OPEN_APP_TIMESTAMP"
        private const val LAST_REVIEWS_VIEW_SHOW_TIMESTAMP = "LAST_REVIEWS_VIEW_SHOW_TIMESTAMP"
        private const val NUM_SESSIONS_DONE = "NUM_SESSIONS_DONE"
        private const val CHECKLIST_DONE_COUNT = "checklist_item_count"
        private const val BOOKED_VENDOR_COUNT = "booked_vendor_count"
        private const val REAL_WEDDINGS_COUNT = "real_weddings_count"
    }
}
