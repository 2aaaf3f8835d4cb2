/*
 * Each pulse end starts the heart scale-down and passes the same animate flag on.
 */
package net.wellavik.planner.ui.views.connectionerror

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class PulseEndListener(private val view: ConnectionErrorView, startDelay: Long, private val animate: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = view.animateScaleDown(animate)
}
