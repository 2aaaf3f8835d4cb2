/*
 * Each scale-down end starts the next pulse and flips the flag, with a 0 ms delay after true and
 * 500 ms after false.
 */
package net.wellavik.planner.ui.views.connectionerror

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class PulseRestartListener(private val view: ConnectionErrorView, val animate: Boolean): AnimatorListenerAdapter(){
    override fun onAnimationEnd(animation: Animator) {
        view.animatePulse(if(animate) 0 else 500, !animate)
    }
}
