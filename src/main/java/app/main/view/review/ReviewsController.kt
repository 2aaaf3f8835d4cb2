/*
 * Review-prompt operations that MainPresenter drives. Session start and end come from onResume and
 * onPause, and milestones come from the web pages.
 */
package app.main.view.review

import app.review.config.ReviewPolicy

interface ReviewsController {
    fun recordFirstOpen()
    fun onSessionStart()
    fun maybeShowReviewDialog()
    fun forceShowReviewDialog()
    fun isReviewDialogShowing(): Boolean
    fun setReviewState(state: ReviewPolicy, count: Int)
    fun isPromptEligible(): Boolean
    fun onRealWeddingViewed()
    fun setChecklistItemDone(id: String, done: Boolean)
    fun setVendorBooked(vendorId: String, booked: Boolean)
    fun onSessionEnd()
    fun showReviewsStep()
}
