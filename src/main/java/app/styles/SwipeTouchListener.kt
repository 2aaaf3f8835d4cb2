/*
 * Turns raw touches on a view into two callbacks: a confirmed single tap and an upward fling.
 * onTouch passes every event to a GestureDetector, whose inner listener decides which callback
 * fires; subclasses must implement onSwipe and may override onTap.
 */
package app.styles

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

abstract class SwipeTouchListener(context: Context) : View.OnTouchListener {
    private val detector = GestureDetector(context, GestureListener())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }

    open fun onTap() {}

    abstract fun onSwipe()

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private val velocityThreshold = 100

        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            onTap()
            return true
        }

        // Returning true makes onTouch claim the down event, so the view keeps getting the rest of
        // the gesture that tap and fling detection need.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // An upward fling past the distance and velocity thresholds counts as a swipe
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
                // Screen y grows downward, so an upward move is negative: a fling from y 800 to y
                // 600 gives -200, whose size 200 passes the 100 limit.
                val distanceY = e2.rawY - e1.rawY
                if (distanceY < 0) {
                    // The same limit of 100 applies both to the pixel distance and to the vertical
                    // velocity.
                    if (abs(distanceY) > velocityThreshold && abs(velocityY) > velocityThreshold && distanceY < 0) {
                        onSwipe()
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            return false
        }
    }
}
