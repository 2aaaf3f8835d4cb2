/*
 * Shows or hides a view with a scale animation centred on the view itself. Showing makes the view
 * visible and clickable before a 100 ms grow; hiding runs a shrink whose HideOnEndListener sets
 * the view GONE and unclickable when it ends.
 */
package app.swipe.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object ScaleAnimator {
    @JvmStatic
    fun setVisibleAnimated(view: View, isVisible: Boolean) {
        if (isVisible) {
            animateShow(view)
        } else {
            // A view that is not visible gets a 0 ms hide, so it ends GONE without a visible
            // shrink.
            animateHide(view, if (view.visibility == View.VISIBLE) 100L else 0L)
        }
    }

    fun animateHide(view: View, duration: Long) {
        val animation = ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = duration
        // Keeps the final scale after the animation ends instead of snapping back to full size.
        animation.fillAfter = true
        view.startAnimation(animation)
        animation.setAnimationListener(HideOnEndListener(view))
    }

    fun animateShow(view: View) {
        view.visibility = View.VISIBLE
        view.isClickable = true
        val animation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 100
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    class HideOnEndListener(private val view: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            view.visibility = View.GONE
            view.isClickable = false
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    }
}
