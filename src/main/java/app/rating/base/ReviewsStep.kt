package app.rating.base

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

/**
 * A step of the review prompt, shown on the prompt's dimmed background (mRlReviewsBackground) inside the screen's
 * content (mRlContent); each step sets the three fields before it inflates its layout.
 */
abstract class ReviewsStep(context: Context) : RelativeLayout(context) {
    lateinit var mContext: Context
    lateinit var mRlReviewsBackground: RelativeLayout
    lateinit var mRlContent: ViewGroup

    /** Closes the prompt: its background, with every step on it, leaves the screen. */
    open fun close() {
        mRlContent.removeView(mRlReviewsBackground)
    }
}
