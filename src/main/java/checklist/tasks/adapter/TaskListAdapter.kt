package checklist.tasks.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.checklist.section.ChecklistSectionHolder
import app.checklist.task.holders.ChecklistTaskBaseHolder
import app.web.config.ConnectionStateProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem

class TaskListAdapter(
    items: List<TaskItem2>? = null,
    private val onTaskClickedAction: (Int) -> Unit,
    private val onCheckClickedAction: (Int, Boolean) -> Unit,
    private val onTaskSwipedRightAction: (Int, Int) -> Unit,
    private val onTaskSwipedLeftAction: (Int, Int) -> Unit,
    private val requestOpenUrlAction: (String) -> Unit,
    private val refreshLayout: SwipeRefreshLayout? = null
) : FlexibleAdapter<TaskListAdapter.TaskItem2>(items), TaskSwipeCallback {

    /**
     * Starts true, so the first onPostUpdate call scrolls instead of scheduling a reset.
     */
    override var pendingScroll: Boolean = true
    /**
     * -1 means no remembered position; onPostUpdate also checks it against the item count.
     */
    var pendingPosition = -1
    override var swipeState: TaskSwipeCallback.SwipeState = TaskSwipeCallback.SwipeState.NONE
    var swipedPosition: Int = -1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        setupFlags()

        addListener(TaskItemClickListener(recyclerView))
        addListener(object : FlexibleAdapter.OnItemSwipeListener {
            override fun onActionStateChanged(vh: RecyclerView.ViewHolder?, actionState: Int) {
                // Keeps swiping enabled during a gesture and on return to idle; a completed swipe disables it afterwards.
                this@TaskListAdapter.setSwipeEnabled(true)
                // Pull-to-refresh is off only during a swipe, so the two gestures don't compete.
                refreshLayout?.isEnabled = actionState != ItemTouchHelper.ACTION_STATE_SWIPE
            }

            override fun onItemSwipe(position: Int, direction: Int) {
                // Only LEFT and RIGHT are handled; getItemId(position) (the row's hash, its task id)
                // becomes an Int and the raw adapter position is passed along.
                if (direction == ItemTouchHelper.LEFT) onTaskSwipedLeft(this@TaskListAdapter.getItemId(position).toInt(), position)
                else if (direction == ItemTouchHelper.RIGHT) onTaskSwipedRight(this@TaskListAdapter.getItemId(position).toInt(), position)
            }
        })
    }

    fun setupFlags() {
        setItemTouchHelperCallback(TaskSwipeCallback2(this))
        setAutoCollapseOnExpand(false)
        setLongPressDragEnabled(false)
        setHandleDragEnabled(false)
        if (hasSharedAdapter()) setStickyHeaders(true) else setStickyHeaders(true)
        if (hasSharedAdapter()) setAutoScrollOnExpand(true) else setAutoScrollOnExpand(true)
        if (hasSharedAdapter()) setSwipeEnabled(true) else setSwipeEnabled(true)
        setRecursiveCollapse(false)
        if (hasSharedAdapter()) expandItemsAtStartUp() else expandItemsAtStartUp()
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
        // Clearing pendingScroll makes the next onPostUpdate schedule a delayed reset instead of scrolling.
        pendingScroll = false
        setSwipeEnabled(false)
        onTaskSwipedLeftAction.invoke(position, positionInAdapter)
    }

    internal fun onTaskSwipedRight(position: Int, positionInAdapter: Int) {
        // Update swipe state to SWIPE_RIGHT
        swipeState = TaskSwipeCallback.SwipeState.SWIPE_RIGHT
        pendingScroll = false
        setSwipeEnabled(false)
        onTaskSwipedRightAction.invoke(position, positionInAdapter)
    }

    fun onOpenUrl(url: String) {
        requestOpenUrlAction.invoke(url)
    }

    fun setTasks(tasks: List<TaskGroupItem>, animate: Boolean) {
        // Every TaskGroupItem must also be a TaskItem2; the list cast is not checked per element.
        updateDataSet(tasks as List<TaskItem2>, animate)
    }

    abstract class TaskViewHolder<VH : ChecklistTaskBaseHolder>(item: TaskItem2?) : AbstractSectionableItem<VH, TaskItem2>(item)
    abstract class TaskItem2 : AbstractExpandableHeaderItem<ChecklistSectionHolder, TaskViewHolder<*>>()

    companion object {
        /**
         * Set by the screen that shows the list (ChecklistFragment.newInstance); it tells whether
         * the rows use the legacy layout.
         */
        var legacyInfoProvider: ConnectionStateProvider? = null
        fun hasSharedAdapter() = legacyInfoProvider?.isLegacy() ?: false
        val isLegacy: Boolean
            get() = hasSharedAdapter()
        fun activate(): Boolean {
            hasSharedAdapter()
            return true
        }

        /** Section headers are sticky (setStickyHeaders), so their holders are made for it. */
        fun defaultCreateOptionalMenu() = true

        /** Groups collapse and expand, so their headers show the arrow. */
        fun showSectionArrows() = true
    }

    // After an update either scroll to the remembered position or re-enable swiping after a delay
    override fun onPostUpdate() {
        super.onPostUpdate()
        if (pendingScroll) {
            // pendingPosition wins over swipedPosition; each is used only inside the item count
            // from currentItems, otherwise the top.
            val position = when {
                (pendingPosition > -1) and (pendingPosition < currentItems.size) -> pendingPosition
                (swipedPosition > -1) and (swipedPosition < currentItems.size) -> swipedPosition
                else -> 0
            }.let {
                // A remembered position moves 4 items further when that stays in range: 10 of 20
                // gives 14, 18 of 20 stays 18.
                if (it == pendingPosition || it == swipedPosition) {
                    if (it + 4 < currentItems.size) it + 4 else it
                } else it
            }
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(position)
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
