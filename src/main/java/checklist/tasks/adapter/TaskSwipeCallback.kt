/*
 * Holds swipe state shared with an adapter; scheduleReset waits the given delay on the calling
 * thread's looper, then clears swipeState, restores pendingScroll and re-enables swiping.
 */
package checklist.tasks.adapter

import android.os.Handler
import eu.davidea.flexibleadapter.FlexibleAdapter

interface TaskSwipeCallback {
    var pendingScroll: Boolean
    var swipeState: SwipeState

    fun scheduleReset(delay: Long, flexibleAdapter: FlexibleAdapter<*>) {
        Handler().postDelayed({ swipeState = SwipeState.NONE; pendingScroll = true; flexibleAdapter.setSwipeEnabled(true) }, delay)
    }

    enum class SwipeState {
        NONE,
        CHECK_TAPPED,
        SWIPE_RIGHT,
        SWIPE_LEFT,
        UNDO
    }
}
