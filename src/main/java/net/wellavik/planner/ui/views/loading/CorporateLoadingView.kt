/*
 * Shows a loading animation that fades and scales in and out instead of switching visibility at
 * once. Every setVisibility call goes through animateVisibility, which animates the container's
 * alpha and the gif's scale. The real visibility is applied through the superclass only at the
 * matching end of the animation.
 */
package net.wellavik.planner.ui.views.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import net.wellavik.planner.ui.databinding.StateLoadingCorporateBinding

class CorporateLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val viewBinding = StateLoadingCorporateBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Init view
        alpha = 0f
        viewBinding.gif.scaleX = 0f
        viewBinding.gif.scaleY = 0f
        // Calls the superclass directly so construction hides the view at once without animating.
        super.setVisibility(View.GONE)
    }

    override fun setVisibility(visibility: Int) {
        // Visibility changes are always animated.
        animateVisibility(visibility, null)
    }

    fun animateVisibility(visibility: Int, callback: (() -> Unit)?) {
        when (visibility) {
            View.GONE, View.INVISIBLE -> {
                viewBinding.gif.animate().run {
                    scaleY(0f).setDuration(80).start()
                    scaleX(0f).setDuration(80).start()
                }
                // The real visibility is set only when the 80 ms fade ends, so the view stays laid
                // out while fading; the callback runs after that.
                animate().alpha(0f).setDuration(80).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super@CorporateLoadingView.setVisibility(visibility)
                        callback?.invoke()
                    }
                }).start()
            }
            View.VISIBLE -> {
                viewBinding.gif.animate().run {
                    // The gif waits 160 ms for the container fade to finish, then scales up over
                    // 160 ms, so it is fully shown at 320 ms.
                    scaleY(1f).setDuration(160).setStartDelay(160).start()
                    scaleX(1f).setDuration(160).setStartDelay(160).start()
                }
                animate().alpha(1f).setDuration(160).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Visibility is set at the start so the fade-in can be seen; the callback
                        // therefore runs before the animation finishes.
                        super@CorporateLoadingView.setVisibility(visibility)
                        callback?.invoke()
                    }
                }).start()
            }
        }
    }
}
