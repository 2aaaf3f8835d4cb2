/*
 * Extension functions for Android views: a press-and-release scale animation, a Snackbar with
 * optional styling, screen Y position, a click listener wrapper and visibility toggles.
 * addTapAnimation drives animateScaleDown and animateScaleUp from touch events, so a press shrinks
 * the view and a release or cancel restores it. The two animation functions differ only in their
 * defaults.
 */
package app.ui.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import br.com.casamentos.launcher.R
import app.snackbar.model.SnackbarAction
import app.view.click.SafeClickListener
import com.google.android.material.R.id as IdResources
import com.google.android.material.snackbar.Snackbar

private const val SCALE_UP_FULL = 1f
/**
 * Pressed size as a fraction of full size: 0.95 shrinks a 200 px wide view to 190 px.
 */
private const val SCALE_DOWN_HALF = 0.95f
private const val DURATION_TOUCH_DOWN_MS = 100L
private const val DURATION_TOUCH_UP_MS = 200L

fun View.addTapAnimation(
    onTapAction: (() -> Unit)?
) = setOnTouchListener(object : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // A release calls onTapAction after the scale-up has started, whereas cancel and
            // outside only restore the size and never call it.
            MotionEvent.ACTION_DOWN -> view.animateScaleDown()
            MotionEvent.ACTION_UP -> {
                view.animateScaleUp()
                onTapAction?.invoke()
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> view.animateScaleUp()
        }
        return true
    }
})

fun View.animateScaleDown(
    scale: Float = SCALE_DOWN_HALF,
    duration: Long = DURATION_TOUCH_DOWN_MS,
    interpolator: Interpolator = LinearInterpolator()
) = AnimatorSet().apply {
    val scaleX = ObjectAnimator.ofFloat(this@animateScaleDown, "scaleX", scale)
        .setDuration(duration)
    val scaleY = ObjectAnimator.ofFloat(this@animateScaleDown, "scaleY", scale)
        .setDuration(duration)
    // Setting the interpolator on the set applies it to both child animators.
    this.interpolator = interpolator
    play(scaleX).with(scaleY)
    start()
}

fun View.animateScaleUp(
    scale: Float = SCALE_UP_FULL,
    duration: Long = DURATION_TOUCH_UP_MS,
    interpolator: Interpolator = LinearInterpolator()
) = AnimatorSet().apply {
    val scaleX = ObjectAnimator.ofFloat(this@animateScaleUp, "scaleX", scale)
        .setDuration(duration)
    val scaleY = ObjectAnimator.ofFloat(this@animateScaleUp, "scaleY", scale)
        .setDuration(duration)
    this.interpolator = interpolator
    play(scaleX).with(scaleY)
    start()
}

fun View.createCustomSnackbar(
    title: String,
    @ColorRes textColor: Int?,
    @ColorRes backgroundColor: Int?,
    action: SnackbarAction?,
    @DrawableRes icon: Int?,
    callback: Snackbar.Callback?,
    duration: Int
) = Snackbar.make(this, title, duration).apply {
    textColor?.let {
        val resolvedColor = ContextCompat.getColor(context, it)
        (view.findViewById<View>(IdResources.snackbar_text) as? TextView)?.setTextColor(resolvedColor)
    }
    backgroundColor?.let {
        setBackgroundTint(ContextCompat.getColor(context, it))
    }
    icon?.let {
        (view.findViewById<View>(IdResources.snackbar_text) as? TextView)?.apply {
            // Puts the icon at the start of the message text. The zeros leave the other three
            // sides without a drawable.
            setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
            compoundDrawablePadding = this@createCustomSnackbar.resources.getDimensionPixelOffset(R.dimen.spacing_small)
        }
    }
    action?.let { snackbarAction ->
        setAction(snackbarAction.titleResId) {
            snackbarAction.action.invoke()
        }
    }
    callback?.let {
        addCallback(it)
    }
}

/**
 * This will return a int the represents absolute Y coordinate
 */
fun View.getAbsoluteYCoordinate(): Int {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    // getLocationOnScreen writes x into index 0 and y into index 1.
    return location[1]
}

fun View.setSafeOnClickListener(onClick: ((View) -> Unit)?) {
    // Wraps the callback in a SafeClickListener, so a null onClick still installs a listener that
    // does nothing.
    val safeClickListener = SafeClickListener {
        onClick?.invoke(it)
    }
    setOnClickListener(safeClickListener)
}

fun View.setVisibleOrGone(visible: Boolean) {
    // GONE removes the view from layout, so siblings move into its space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    // INVISIBLE hides the view but keeps its space, so the layout does not shift.
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
