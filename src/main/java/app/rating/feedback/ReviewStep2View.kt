/*
 * Second review step, a free-text feedback form that inflates its layout into itself, sets fonts,
 * and passes either the trimmed text or a skip to a ReviewPresenter built with this view, the
 * vendor id and the tracker. init sets the inherited context and container fields first, because
 * the keyboard handling and the inflation read them. setupTypefaces runs after inflateLayout
 * because it looks up the views that the inflation creates.
 */
package app.rating.feedback

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import n.a.h.v.format.FontUtils
import app.core.features.review.R
import app.rating.base.ReviewsStep
import app.tracking.AnalyticsTracker

class ReviewStep2View(context: Context, rlReviewsBackground: RelativeLayout, rlContent: ViewGroup, vendorId: String?, analyticsUtils: AnalyticsTracker) : ReviewsStep(context), ReviewView {

    private val presenter: ReviewPresenter

    override fun getViewContext(): Context = mContext

    init {
        mContext = context
        mRlReviewsBackground = rlReviewsBackground
        mRlContent = rlContent
        presenter = ReviewPresenter(this, vendorId, analyticsUtils)
        inflateLayout()
        setupTypefaces()
    }

    /**
     * The keyboard is hidden before close() so the window token is read from the content view
     * while this step is still open.
     */
    override fun dismiss() {
        hideKeyboard()
        close()
    }

    fun hideKeyboard() {
        try {
            if (mContext != null && mRlContent != null) {
                val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The token is null while the content view is not attached to a window, and in
                // that case nothing is hidden.
                if ((mRlContent.windowToken != null)) {
                    imm.hideSoftInputFromWindow(mRlContent.windowToken, 0)
                }
            }
        } catch (e: Exception) {
            // failures to hide the keyboard are ignored
        }

    }

    private fun inflateLayout() {
        View.inflate(mContext, R.layout.dialog_review_step_2, this)
        setupClickListeners()
    }

    private fun setupTypefaces() {
        findViewById<TextView>(R.id.tvReviewsStep2Title).typeface = FontUtils.getProximaNovaRegular(mContext)
        findViewById<EditText>(R.id.etReviewsStep2).typeface = FontUtils.getProximaNovaRegular(mContext)
        findViewById<TextView>(R.id.bSendRating).typeface = FontUtils.getProximaNovaSemibold(mContext)
        findViewById<TextView>(R.id.tvRateLater).typeface = FontUtils.getProximaNovaRegular(mContext)
    }

    private fun setupClickListeners() {
        findViewById<TextView>(R.id.tvRateLater).setOnClickListener { presenter.skipReview() }
        findViewById<TextView>(R.id.bSendRating).setOnClickListener {
            val reviewMessage = findViewById<EditText>(R.id.etReviewsStep2).text.toString()
            // Surrounding whitespace is removed, so "  great app " is sent as "great app" and an
            // entry of only spaces is sent as an empty string.
            presenter.sendReview(reviewMessage.trim())
        }
    }

    fun setFeedbackActionListener(onFeedBackActionListener: ReviewPresenter.ReviewListener) {
        presenter.setListener(onFeedBackActionListener)

    }
}
