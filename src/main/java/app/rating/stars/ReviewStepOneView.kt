/*
 * Builds the first review step. It inflates its layout, wires the three buttons to a
 * ReviewPresenter created with this view, and picks the title texts by the happyMoments flag. When
 * the presenter asks for step two, this view slides left off screen. At the start of that
 * animation it creates a ReviewStep2View, adds it to the background layout and slides it in from
 * the right. The base-class fields mContext, mRlReviewsBackground and mRlContent are set in init
 * before initView and setupTitles run, since both read them.
 */
package app.rating.stars

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import br.com.casamentos.launcher.R
import n.a.h.v.format.FontUtils
import app.rating.base.ReviewsStep
import app.rating.feedback.ReviewStep2View
import app.review.config.ReviewConfig
import app.tracking.AnalyticsTracker
import java.util.HashMap

class ReviewStepOneView(viewContext: Context, rlReviewsBackground: RelativeLayout, rlContent: ViewGroup, private val happyMoments: Boolean, private val analyticsUtils: AnalyticsTracker) : ReviewsStep(viewContext), ReviewView {
    private val context = viewContext
    /**
     * Created lazily by findViewCached.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Null until the animation in showStepTwo starts; read through getReviewsStep2.
     */
    private var reviewsStep2: ReviewStep2View? = null
    /**
     * The presenter holds this view and calls back into close, showStepTwo and getViewContext.
     */
    private val presenter = ReviewPresenter(this, analyticsUtils)

    init {
        mContext = getContext()
        mRlReviewsBackground = rlReviewsBackground
        mRlContent = rlContent
        // Inflation must come first, because setupTitles looks up views that exist only after the
        // layout is inflated.
        initView()
        setupTitles()
    }

    override fun showStepTwo() {
        // Moves this step left by one screen width over the configured delay, for example -1080 px
        // on a screen 1080 px wide.
        animate().translationX(-1f * mContext.resources.displayMetrics.widthPixels).setDuration(ReviewConfig.getDelayMillis().toLong()).setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {
                reviewsStep2 = ReviewStep2View(mContext, mRlReviewsBackground, mRlContent, null, analyticsUtils)
                // Setting x puts the new view's left edge at the screen's right edge, so it starts
                // off screen. The offset is stored as translation, which the later animation to 0
                // removes.
                getReviewsStep2()!!.x = mContext.resources.displayMetrics.widthPixels.toFloat()

                // Size the second step relative to the screen
                val w = (mContext.resources.displayMetrics.widthPixels * ReviewConfig.getWidthRatio()).toInt()
                // With ratios 0.8 and 0.7 on a 1080×1920 screen, step two is 864×1344 px, centred
                // in the background layout.
                val h = (mContext.resources.displayMetrics.heightPixels * ReviewConfig.getHeightRatio()).toInt()
                val layoutParams = RelativeLayout.LayoutParams(w, h).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                // Added to the background layout, not to this view, so it stays visible while this
                // step slides away.
                mRlReviewsBackground.addView(getReviewsStep2(), layoutParams)

                // Slide the second step into view
                getReviewsStep2()!!.animate().translationX(0f).setDuration(ReviewConfig.getDelayMillis().toLong()).start()
            }
        }).start()
    }

    override fun getReviewsStep2() = reviewsStep2

    override fun getViewContext(): Context? = context

    /**
     * Each lookup is cast without a null check, so the inflated layout must contain these ids with
     * these view types.
     */
    fun bindButtons() {
        (findViewCached(R.id.btnSendGood) as TextView).setOnClickListener { presenter.onGoodFeedback() }
        (findViewCached(R.id.btnSendBad) as TextView).setOnClickListener { presenter.onBadFeedback() }
        (findViewCached(R.id.btnRemindLater) as AppCompatImageView).setOnClickListener { presenter.onRemindLater() }
    }

    fun initView() {
        LayoutInflater.from(mContext).inflate(R.layout.dialog_review_step_1, this, true)
        bindButtons()
    }

    fun setupTitles() {
        (findViewCached(R.id.tvReviewsStep1Title) as TextView?)?.typeface = FontUtils.getProximaNovaLight(mContext)

        (findViewCached(R.id.tvIfYouLikeWSRateIt) as TextView?)?.typeface = FontUtils.getProximaNovaRegular(mContext)

        // happyMoments chooses one of two string pairs, and both pairs go through setTitleTexts to
        // the same two text views.
        if (happyMoments) {
            val title = mContext.getString(R.string.happy_moments_title)
            val subtitle = mContext.getString(R.string.happy_moments_subtitle)
            setTitleTexts(title, subtitle)
        } else {
            val title = mContext.getString(R.string.rating_step1_title)
            val subtitle = mContext.getString(R.string.rating_step1_subtitle)
            setTitleTexts(title, subtitle)
        }
    }

    fun setTitleTexts(title: String, subtitle: String) {
        (findViewCached(R.id.tvReviewsStep1Title) as TextView?)?.text = title
        (findViewCached(R.id.tvIfYouLikeWSRateIt) as TextView?)?.text = subtitle
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Grows the view from zero to full size around its centre; fillAfter keeps the full-size
        // state after the animation ends.
        startAnimation(ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f).apply {
            duration = ReviewConfig.getDelayMillis().toLong()
            fillAfter = true
        })
    }

    override fun setReviewsActionListener(listener: ReviewActionListener) {
        presenter.setListener(listener)
    }

    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }

        // A missing id caches null, which the elvis treats as a miss, so such ids are looked up
        // again on every call.
        return viewCache!![id]
                ?: findViewById<View?>(id).also { view ->
                    viewCache!![id] = view
                }
    }
}
