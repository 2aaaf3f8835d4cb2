/*
 * A full-area error state with a retry button that shows either a connectivity message or a
 * general API message, and records an analytics event each time it is shown. Pressing retry swaps
 * the button for a progress or heart indicator, starts a heart pulse and asks the retry listener
 * to refresh. The pulse is a loop in which animatePulse and animateScaleDown start each other
 * through their end listeners, keeping the running set in pulseAnimator or resetAnimator.
 * stopPulse breaks the loop and runs before state changes and on detach, so that a stale animator
 * cannot restart it.
 */
package net.wellavik.planner.ui.views.connectionerror

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import br.com.casamentos.launcher.R
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import java.util.Locale
import kotlin.math.roundToInt
import app.tracking.AnalyticsTracker
import app.common.refresh.Refreshable
import net.talrolor.design.ui.databinding.StateErrorBinding

class ConnectionErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding: StateErrorBinding
    var retryListener: Refreshable? = null
    private val analyticsUtils: AnalyticsTracker by lazy { AnalyticsTracker() }
    private var pulseAnimator: AnimatorSet? = null
    private var resetAnimator: AnimatorSet? = null

    init {
        binding = StateErrorBinding.inflate(LayoutInflater.from(context), this, true)
        // Old animators are stopped first so that a second tap does not run two pulse loops at
        // once.
        binding.btnRetry.setOnClickListener {
            stopPulse()
            updateRetryButton()
            animatePulse(500L, true)
            retryListener?.showEmptyState()
        }
        // The view starts invisible with the retry button enabled and visible, and showError or
        // showWithMargins makes it visible.
        updateRetryState()
        hide()
    }

    fun hide() {
        stopPulse()
        this.visibility = View.INVISIBLE
    }

    fun showError(isConnectivityError: Boolean, trackingInfo: String) {
        analyticsUtils.trackEventAll(this.context, "donut_worry_appeared", "info", trackingInfo)
        if (isConnectivityError) {
            binding.tvTitle.text = context.getString(R.string.subtitle_action_bar_connectivity)
            binding.tvMessage.text = context.getString(R.string.alert_message_connectivity)
        } else {
            binding.tvTitle.text = context.getString(R.string.api_error_connection_title)
            binding.tvMessage.text = context.getString(R.string.api_error_connection_subtitle)
        }
        updateRetryState()
        this.visibility = View.VISIBLE
    }

    fun updateRetryState() {
        stopPulse()
        if (isUsLocale()) {
            binding.btnRetry.hideProgress(R.string.hsc_error_caption)
            binding.btnRetry.isEnabled = true
        } else {
            binding.btnRetry.visibility = View.VISIBLE
            binding.ivHeart.visibility = View.INVISIBLE
        }
    }

    fun updateRetryButton() {
        if (isUsLocale()) {
            binding.btnRetry.showProgress {
                progressColor = binding.btnRetry.textColors.defaultColor
                gravity = DrawableButton.GRAVITY_CENTER
            }
            binding.btnRetry.isEnabled = false
        } else {
            binding.btnRetry.visibility = View.INVISIBLE
            binding.ivHeart.visibility = View.VISIBLE
        }
    }

    /**
     * With animate true the loop beats twice and then pauses: pulse(500, true) scales the heart to
     * 1.25, then scale-down(true), pulse(0, false), scale-down(false), and then pulse(500, true)
     * again.
     */
    fun animatePulse(startDelay: Long, animate: Boolean) {
        if (!isUsLocale()) {
            pulseAnimator = AnimatorSet()
            pulseAnimator?.apply {
                this.startDelay = startDelay
                duration = 200
                playTogether(
                        ObjectAnimator.ofFloat(binding.ivHeart, "scaleX", 1.25f),
                        ObjectAnimator.ofFloat(binding.ivHeart, "scaleY", 1.25f)
                )
                addListener(PulseEndListener(this@ConnectionErrorView, startDelay, animate))
                start()
            }
        }
    }

    fun animateScaleDown(animate: Boolean) {
        if (!isUsLocale()) {
            resetAnimator = AnimatorSet()
            resetAnimator?.apply {
                this.startDelay = 0
                duration = 200
                playTogether(
                        ObjectAnimator.ofFloat(binding.ivHeart, "scaleX", 1f),
                        ObjectAnimator.ofFloat(binding.ivHeart, "scaleY", 1f)
                )
                addListener(PulseRestartListener(this@ConnectionErrorView, animate))
                start()
            }
        }
    }

    private fun stopPulse() {
        // Listeners are removed before cancel because cancelling an AnimatorSet also calls
        // onAnimationEnd, which would otherwise start the next step and keep the loop alive.
        pulseAnimator?.removeAllListeners()
        pulseAnimator?.cancel()
        pulseAnimator = null
        resetAnimator?.removeAllListeners()
        resetAnimator?.cancel()
        resetAnimator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching stopped the loop, so it is restarted here when the heart is still showing.
        if (binding.ivHeart.visibility == View.VISIBLE && pulseAnimator == null) {
            animatePulse(500L, true)
        }
    }

    override fun onDetachedFromWindow() {
        stopPulse()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Pinning the minimum width to the current width keeps the button from getting narrower,
        // for example when its text is replaced by a progress drawable.
        binding.btnRetry.minimumWidth = binding.btnRetry.width
        super.onLayout(changed, left, top, right, bottom)
    }

    fun attachRetryListener(retryListener: Refreshable?, lifecycleOwner: LifecycleOwner) {
        this.retryListener = retryListener
        // Ties the button's progress drawing to the owner's lifecycle through the progress-button
        // library.
        lifecycleOwner.bindProgressButton(binding.btnRetry)
    }

    // Compares a fixed country code with "us"
    fun isUsLocale() = "bR".toLowerCase(Locale.getDefault()) == "us"

    @Throws(IllegalAccessException::class)
    fun showWithMargins(isConnectivityError: Boolean, topMargin: Float, bottomMargin: Float, trackingInfo: String) {
        // Without layout params it throws, while params that are not MarginLayoutParams are left
        // as they are and the error is still shown. Margins are rounded, so 12.6f becomes 13
        // pixels.
        if (layoutParams != null) {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.setMargins(0, topMargin.roundToInt(), 0, bottomMargin.roundToInt())
                layoutParams = params
            }
        } else throw IllegalAccessException("ConnectionErrorView has no layoutParams. Have you added it to a view?")

        showError(isConnectivityError, trackingInfo)
    }
}
