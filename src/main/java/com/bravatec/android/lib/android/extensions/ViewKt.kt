/*
 * Extension functions on View that toggle visibility, read the on-screen Y position, build a
 * styled Snackbar and give tap feedback. The tap helper installs one of two listeners: a click
 * listener wrapped in SafeClickListener when accessibility is enabled, otherwise a touch listener
 * that scales the view down on press and back up on release or cancel, running the action only on
 * release. Each scale helper starts its AnimatorSet at once and returns it to the caller.
 */
package com.bravatec.android.lib.android.extensions

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar
import com.bravatec.android.lib.android.classes.SafeClickListener
import com.bravatec.android.lib.android.classes.SnackbarAction

/**
 * Density-independent units, turned into pixels by multiplying by display density; at density 2.0
 * this gives 16 px.
 */
private const val ICON_PADDING = 8

val View.absoluteYCoordinate: Int
    get() = IntArray(2).apply { getLocationOnScreen(this) }[1]

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

fun View.addAnimationWhenTapWithAction(action: (() -> Unit)?) {
    val accessibilityManager =
        context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    // A null AccessibilityManager counts as disabled, so the touch-animation branch is taken.
    if (accessibilityManager?.isEnabled == true) {
        setSafeOnClickListener {
            action?.invoke()
        }
    } else {
        setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.animateScaleDown()
                // Cancel and outside events only restore the scale; the action is not run.
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE,
                -> view.animateScaleUp()
                MotionEvent.ACTION_UP -> {
                    view.animateScaleUp()
                    action?.invoke()
                }
            }
            // Returning true consumes every event, so ACTION_UP is delivered here and the view's
            // own click handling does not run.
            true
        }
    }
}

fun View.customSnackbar(
    title: String,
    @ColorRes textColorResId: Int? = null,
    @ColorRes colorResId: Int? = null,
    action: SnackbarAction? = null,
    @DrawableRes leftIcon: Int? = null,
    callback: Snackbar.Callback? = null,
    duration: Int = Snackbar.LENGTH_SHORT,
): Snackbar {
    val snack = Snackbar.make(this, title, duration)
    // Both this step and the icon step look up the Snackbar's text view; if it is missing or not a
    // TextView, the step is silently skipped.
    textColorResId?.let {
        val color = snack.context.color(it)
        (snack.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView)
            ?.setTextColor(color)
    }
    colorResId?.let {
        snack.setBackgroundTint(snack.context.color(it))
    }
    leftIcon?.let {
        (snack.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView)?.apply {
            setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
            compoundDrawablePadding =
                (ICON_PADDING * this@customSnackbar.resources.displayMetrics.density).toInt()
        }
    }
    action?.let {
        snack.setAction(
            action.titleResId,
        ) {
            // The action's view argument is ignored; only the SnackbarAction lambda runs.
            action.action()
        }
    }
    callback?.let {
        snack.addCallback(it)
    }
    return snack
}

fun View.animateScaleDown(
    scale: Float = 0.95f,
    duration: Long = 100,
    interpolator: Interpolator = LinearInterpolator(),
): AnimatorSet {
    // Giving only an end value animates from the current scale, so a scale-up started mid-press
    // continues from wherever the scale-down reached.
    val scaleDownX = ObjectAnimator.ofFloat(this, "scaleX", scale).setDuration(duration)
    val scaleDownY = ObjectAnimator.ofFloat(this, "scaleY", scale).setDuration(duration)
    val scaledDownSet = AnimatorSet()
    scaledDownSet.interpolator = interpolator
    // play().with() runs the X and Y animators together.
    scaledDownSet.play(scaleDownX).with(scaleDownY)
    scaledDownSet.start()
    return scaledDownSet
}

fun View.animateScaleUp(
    scale: Float = 1f,
    duration: Long = 200,
    interpolator: Interpolator = LinearInterpolator(),
): AnimatorSet {
    val scaleUpX = ObjectAnimator.ofFloat(this, "scaleX", scale).setDuration(duration)
    val scaleUpY = ObjectAnimator.ofFloat(this, "scaleY", scale).setDuration(duration)
    val scaleUpXSet = AnimatorSet()
    scaleUpXSet.interpolator = interpolator
    scaleUpXSet.play(scaleUpX).with(scaleUpY)
    scaleUpXSet.start()
    return scaleUpXSet
}

fun View.setSafeOnClickListener(onSafeClick: ((View) -> Unit)?) {
    // A null callback still installs a listener, which then does nothing on click.
    setOnClickListener(SafeClickListener { onSafeClick?.invoke(it) })
}
