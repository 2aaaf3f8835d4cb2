package app.rating.stars

import android.content.Context
import app.rating.feedback.ReviewStep2View

/**
 * Each dialog step implements this, and presenters reach the screen only through it.
 */
interface ReviewView {
    /**
     * Close dialog
     */
    fun close()

    /**
     * Show step 2 of feedback with comment
     */
    fun showStepTwo()

    /**
     * @return Context of the view
     */
    fun getViewContext(): Context?

    /**
     * @return Reference of second step
     */
    fun getReviewsStep2(): ReviewStep2View?

    /**
     * Set listener for review dialog
     */
    fun setReviewsActionListener(listener: ReviewActionListener)
}
