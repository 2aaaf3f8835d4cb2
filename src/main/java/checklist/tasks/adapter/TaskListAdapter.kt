package checklist.tasks.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.feature.config.flags.SharedAdapter
import app.checklist.section.ChecklistSectionHolder
import app.core.feature.module.checklist.presentation.screen.tasks.adapter.holder.task.TaskHolder

class TaskListAdapter(
    items: List<TaskItem2>? = null,
    private val onTaskClickedAction: (Int) -> Unit,
    private val onCheckClickedAction: (Int, Boolean) -> Unit,
    private val onTaskSwipedRightAction: (Int, Int) -> Unit,
    private val onTaskSwipedLeftAction: (Int, Int) -> Unit,
    private val requestOpenUrlAction: (String) -> Unit,
    private val refreshLayout: SwipeRefreshLayout? = null
) : h.a.b.b<TaskListAdapter.TaskItem2>(items), TaskSwipeCallback {

    /**
     * Starts true, so the first e2 call scrolls instead of scheduling a reset.
     */
    override var pendingScroll: Boolean = true
    /**
     * -1 means no remembered position; e2 also checks it against the item count.
     */
    var pendingPosition = -1
    override var swipeState: TaskSwipeCallback.SwipeState = TaskSwipeCallback.SwipeState.NONE
    var swipedPosition: Int = -1

    override fun G(recyclerView: RecyclerView) {
        super.G(recyclerView)

        setupFlags()

        H0(TaskItemClickListener(recyclerView))
        H0(object : h.a.b.b.r_2 {
            override fun a(vh: RecyclerView.ViewHolder?, actionState: Int) {
                // Passes true to z2 only while a drag or swipe is active, false when idle.
                this@TaskListAdapter.z2(actionState != ItemTouchHelper.ACTION_STATE_IDLE)
                // Pull-to-refresh is off only during a swipe, so the two gestures don't compete.
                refreshLayout?.isEnabled = actionState != ItemTouchHelper.ACTION_STATE_SWIPE
            }

            override fun c(position: Int, direction: Int) {
                // Only LEFT and RIGHT are handled; r(position) becomes an Int and the raw adapter
                // position is passed along.
                if (direction == ItemTouchHelper.LEFT) onTaskSwipedLeft(this@TaskListAdapter.r(position).toInt(), position)
                else if (direction == ItemTouchHelper.RIGHT) onTaskSwipedRight(this@TaskListAdapter.r(position).toInt(), position)
            }
        })
    }

    fun setupFlags() {
        u2(TaskItemTouchCallback(this))
        r2(false)
        v2(false)
        t2(false)
        if (hasSharedAdapter()) x2(true) else x2(true)
        if (hasSharedAdapter()) s2(true) else s2(true)
        if (hasSharedAdapter()) z2(true) else z2(true)
        w2(false)
        if (hasSharedAdapter()) g1() else g1()
    }

    fun onTaskClicked(position: Int) {
        onTaskClickedAction.invoke(position)
    }

    fun onCheckClicked(position: Int, isChecked: Boolean) {
        // Update swipe state to CHECK_TAPPED when checkbox is clicked
        swipeState = TaskSwipeCallback.SwipeState.CHECK_TAPPED
        onCheckClickedAction.invoke(position, !isChecked)
    }

    internal fun onTaskSwipedLeft(position: Int, positionInAdapter: Int) {
        // Update swipe state to SWIPE_LEFT
        swipeState = TaskSwipeCallback.SwipeState.SWIPE_LEFT
        // Clearing pendingScroll makes the next e2 schedule a delayed reset instead of scrolling.
        pendingScroll = false
        z2(false)
        onTaskSwipedLeftAction.invoke(position, positionInAdapter)
    }

    internal fun onTaskSwipedRight(position: Int, positionInAdapter: Int) {
        // Update swipe state to SWIPE_RIGHT
        swipeState = TaskSwipeCallback.SwipeState.SWIPE_RIGHT
        pendingScroll = false
        z2(false)
        onTaskSwipedRightAction.invoke(position, positionInAdapter)
    }

    fun onOpenUrl(url: String) {
        requestOpenUrlAction.invoke(url)
    }

    fun setTasks(tasks: List<TaskGroupItem>, animate: Boolean) {
        // Every TaskGroupItem must also be a TaskItem2; the list cast is not checked per element.
        F2(tasks as List<TaskItem2>, animate)
    }

    abstract class TaskViewHolder(item: TaskItem2) : h.a.b.h.d_2<TaskHolder, TaskItem2>(item)
    abstract class TaskItem2 : h.a.b.h.a<ChecklistSectionHolder, TaskViewHolder>()

    companion object {
        var sharedAdapter: SharedAdapter? = null
        fun hasSharedAdapter() = sharedAdapter?.isActive() ?: false
        fun activate(): Boolean {
            hasSharedAdapter()
            return true
        }
    }

    // After an update either scroll to the remembered position or re-enable swiping after a delay
    override fun e2() {
        super.e2()
        if (pendingScroll) {
            // pendingPosition wins over swipedPosition; each is used only inside the item count
            // from n1(), otherwise the top.
            val position = when {
                (pendingPosition > -1) and (pendingPosition < n1().size) -> pendingPosition
                (swipedPosition > -1) and (swipedPosition < n1().size) -> swipedPosition
                else -> 0
            }.let {
                // A remembered position moves 4 items further when that stays in range: 10 of 20
                // gives 14, 18 of 20 stays 18.
                if (it == pendingPosition || it == swipedPosition) {
                    if (it + 4 < n1().size) it + 4 else it
                } else it
            }
            (Z().layoutManager as? LinearLayoutManager)?.I1(position)
            // Cleared so a later update doesn't reuse stale positions or state.
            pendingPosition = -1
            swipedPosition = -1
            swipeState = TaskSwipeCallback.SwipeState.NONE
        } else {
            // Any non-NONE state waits 400 ms; NONE still posts the reset, with zero delay.
            val delay = when (swipeState) {
                TaskSwipeCallback.SwipeState.NONE -> 0L
                TaskSwipeCallback.SwipeState.CHECK_TAPPED,
                TaskSwipeCallback.SwipeState.SWIPE_RIGHT,
                TaskSwipeCallback.SwipeState.SWIPE_LEFT,
                TaskSwipeCallback.SwipeState.UNDO -> 400L
            }
            scheduleReset(delay, this)
        }
    }
}
