/*
 * First review step, a star-rating card whose rating bar is built in code and whose send button
 * stays unclickable until a whole-star rating above zero is chosen; taps go to a
 * ReviewRatingPresenter. When the presenter calls showStepTwo, this card slides a full screen
 * width to the left while a new ReviewStep2View enters from the right edge of the shared
 * background. init sets the inherited context and container fields before it builds any view,
 * creates the rating bar before its listener, and attaches click listeners before the send button
 * is disabled.
 */
package app.rating.stars

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import n.a.h.v.format.FontUtils
import app.core.features.review.R
import app.review.config.ReviewConfig
import app.rating.base.ReviewsStep
import app.rating.feedback.ReviewStep2View
import app.tracking.AnalyticsTracker
import com.willy.ratingbar.BaseRatingBar

class ReviewStep1View(private val viewContext: Context,
                      rlReviewsBackground: RelativeLayout,
                      rlContent: ViewGroup,
                      private val showHappyMoments: Boolean,
                      private val analyticsUtils: AnalyticsTracker
) : ReviewsStep(viewContext), ReviewView {

    /**
     * Whole-star rating from the last change event; it is also passed to the BaseRatingBar
     * constructor, and it is 0 on the first setup.
     */
    private var rating = 0
    private var ratingBar: BaseRatingBar? = null
    /**
     * Stays null until the first showStepTwo animation starts, and each later call replaces it
     * with a new instance.
     */
    private var reviewsStep2: ReviewStep2View? = null
    private val presenter: ReviewRatingPresenter

    init {
        mContext = viewContext
        mRlReviewsBackground = rlReviewsBackground
        mRlContent = rlContent
        presenter = ReviewRatingPresenter(this, analyticsUtils)
        setupView()
        initTexts()
    }

    override fun getViewContext(): Context = viewContext

    override fun getReviewsStep2() = reviewsStep2

    override fun showStepTwo() {
        // Step two is created in onAnimationStart, so both cards move at the same time over the
        // same configured duration.
        animate().translationX((-viewContext.resources.displayMetrics.widthPixels).toFloat()).setDuration(ReviewConfig.getDelayMillis().toLong()).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // The star count is cut to a whole-number string, so 3.5 becomes "3", and "0" is
                // used when there is no bar; this string fills the ReviewStep2View parameter named
                // vendorId.
                val stars = if (ratingBar != null) ratingBar!!.rating.toInt().toString() else "0"
                reviewsStep2 = ReviewStep2View(mContext, mRlReviewsBackground, mRlContent, stars, analyticsUtils)
                // Setting x to the screen width places the new step just past the right edge, and
                // animating translationX back to 0 then brings it to its centered layout position.
                reviewsStep2!!.x = viewContext.resources.displayMetrics.widthPixels.toFloat()
                // The size comes from screen ratios, so a 1080 px wide screen with a width ratio
                // of 0.8 gives 864 px.
                val width = (viewContext.resources.displayMetrics.widthPixels * ReviewConfig.getWidthRatio()).toInt()
                val height = (viewContext.resources.displayMetrics.heightPixels * ReviewConfig.getHeightRatio()).toInt()
                val params = RelativeLayout.LayoutParams(width, height)
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                // The new step is added to the background container and not to this view, so it
                // stays visible while this card slides off-screen.
                mRlReviewsBackground.addView(reviewsStep2, params)
                reviewsStep2!!.animate().translationX(0f).setDuration(ReviewConfig.getDelayMillis().toLong()).start()
            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        }).start()
    }

    private fun setupRatingBarListener() {
        // Fractional ratings are cut down, so 0.5 stars counts as 0 and the send button stays
        // unclickable.
        ratingBar!!.setOnRatingChangeListener(BaseRatingBar.OnRatingChangeListener { _, rating -> this@ReviewStep1View.rating = rating.toInt()
            val tvSend = findViewById<AppCompatButton>(R.id.tvSend)
            tvSend.isClickable = this@ReviewStep1View.rating > 0

        })
    }

    private fun setupButtonListeners() {
        // The bar's raw float rating is submitted, not the whole-number rating field.
        findViewById<AppCompatButton>(R.id.tvSend).setOnClickListener { presenter.onRatingSubmitted(ratingBar!!.rating) }
        findViewById<TextView>(R.id.tvRemindLater).setOnClickListener { presenter.onNoThanks() }
    }

    private fun setupRatingBar() {
        // Any bar that already has the config tag is first removed from rlRatingBar, so running
        // setup again does not stack two bars.
        val ratingBarView = findViewWithTag<BaseRatingBar>(ReviewConfig.getTagRatingBar())
        if (ratingBarView != null) {
            val parentLayout = findViewById<RelativeLayout>(R.id.rlRatingBar)
            parentLayout.removeView(ratingBarView)
        }
        val padding = resources.getInteger(R.integer.simpleratingbar_padding)
        val outline = ContextCompat.getDrawable(mContext,  R.drawable.star_outline)
        val filled = ContextCompat.getDrawable(mContext, R.drawable.star_filled)

        ratingBar = BaseRatingBar(mContext, rating , 5, padding, outline, filled, true,false)
        ratingBar!!.tag = ReviewConfig.getTagRatingBar()
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        findViewById<RelativeLayout>(R.id.rlRatingBar).addView(ratingBar, params)

        setupRatingBarListener()
    }

    private fun setupView() {
        val inflater = LayoutInflater.from(mContext)
        inflater.inflate(R.layout.dialog_review_step_1_stars, this, true)

        setupRatingBar()

        // Listeners are attached before the send button is disabled, because setOnClickListener
        // makes a view clickable again.
        setupButtonListeners()

        //Make send button non-clickable until some rating is performed
        val tvSend = findViewById<AppCompatButton>(R.id.tvSend)
        tvSend.isClickable = false
    }

    private fun initTexts() {
        findViewById<TextView>(R.id.tvReviewsStep1Title).typeface = FontUtils.getProximaNovaLight(mContext)
        findViewById<TextView>(R.id.tvIfYouLikeWSRateIt).typeface = FontUtils.getProximaNovaRegular(mContext)
        findViewById<AppCompatButton>(R.id.tvSend).typeface = FontUtils.getProximaNovaSemibold(mContext)
        findViewById<TextView>(R.id.tvRemindLater).typeface = FontUtils.getProximaNovaRegular(mContext)

        if (showHappyMoments) {
            val happyMomentsTitle: String = mContext.getString(R.string.happy_moments_title)
            val happyMomentsSubtitle: String = mContext.getString(R.string.happy_moments_subtitle)
            setTitleText(happyMomentsTitle, happyMomentsSubtitle)
        } else {
            val title: String = mContext.getString(R.string.rating_step1_title)
            val description: String = mContext.getString(R.string.rating_step1_subtitle)
            setTitleText(title, description)
        }
    }

    private fun setTitleText(title: String, description: String) {
            this.findViewById<TextView>(R.id.tvReviewsStep1Title)?.apply { this.text = title }
            this.findViewById<TextView>(R.id.tvIfYouLikeWSRateIt)?.apply { this.text = description }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach: the card grows from zero to full size around its center in
        // 300 ms, and fillAfter keeps the full-size end state.
        val anim = ScaleAnimation(
                0.0f, // Start X
                1.0f, // End X
                0.0f, // Start Y
                1.0f, // End Y
                Animation.RELATIVE_TO_SELF, .5f, // Pivot X
                Animation.RELATIVE_TO_SELF, .5f  // Pivot Y
        )
        anim.duration = 300
        anim.fillAfter = true
        startAnimation(anim)
    }

    override fun setReviewsActionListener(onReviewActionListener: ReviewActionListener) {
        presenter.setListener(onReviewActionListener)
    }

}
