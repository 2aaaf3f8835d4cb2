/*
 * Shared view holder for checklist task rows. The constructor picks a legacy or current sub-layout
 * from TaskListAdapter.isLegacy and caches its child views. bind fills those views and records
 * completion for swipeFlags. A check tap animates first and reports to the adapter only
 * afterwards, and releasing a swiped row asks the adapter to reset after a delay.
 */
package app.checklist.task.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.util.setVisibleOrGone
import app.ui.util.setVisibleOrInvisible
import app.resourceids.AppStrings
import app.resourceids.ChecklistColorIds
import app.di2.ViewIds
import app.ui.util.TextViewUtils
import checklist.tasks.adapter.TaskListAdapter
import checklist.tasks.adapter.TaskSwipeCallback2
import checklist.tasks.adapter.TaskSwipeCallback.SwipeState
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem
import net.wellavik.planner.ui.views.check.CheckView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

abstract class ChecklistTaskBaseHolder internal constructor(v: View?, adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(v, adapter), TaskSwipeCallback2.SwipeViewHolder {
    private var legacyView: View? = null
    private var taskView: View? = null

    /**
     * Set at the end of bind. A null item counts as completed, so this becomes false and only left
     * swipes are allowed.
     */
    private var incomplete: Boolean = true
    private var checkContainer: View? = null
    private var checkView: CheckView? = null
    private var titleView: TextView? = null
    private var ribbonView: ImageView? = null
    private var subtitleView: TextView? = null
    private var dateView: TextView? = null
    private var tagView: TextView? = null
    private var obvabexView: TextView? = null

    override val swipeFlags: Int
        get() {
            return if (incomplete) {
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else {
                ItemTouchHelper.LEFT
            }
        }

    /**
     * The !! throws if the layout has no front_view, so every subclass layout must contain it. The
     * two rear views below follow the same rule.
     */
    override fun getFrontView(): View {
        return itemView.findViewById(ViewIds.front_view)!!
    }

    override val leftView: View?
        get() = itemView.findViewById(ViewIds.rear_right_main_view)

    override fun getRearLeftView(): View {
        return itemView.findViewById(ViewIds.rear_left_view)!!
    }

    override fun getRearRightView(): View {
        return itemView.findViewById(ViewIds.rear_right_view)!!
    }

    override val rightView: View?
        get() = itemView.findViewById(ViewIds.rear_left_main_view)

    override fun onItemReleased(pos: Int) {
        super.onItemReleased(pos)

        val adapter = mAdapter as? TaskListAdapter ?: return

        // There is no delay when no swipe is in progress; a check tap, either swipe or an undo
        // waits 400 ms before the reset.
        val delay: Long = when (adapter.swipeState) {
            SwipeState.NONE -> 0L
            SwipeState.CHECK_TAPPED, SwipeState.SWIPE_RIGHT, SwipeState.SWIPE_LEFT, SwipeState.UNDO -> 400L
        }

        adapter.scheduleReset(delay, adapter)
    }

    /**
     * This must stay below the property declarations. Kotlin runs initializers and init blocks in
     * text order, so if it sat above them their null initializers would wipe out these lookups.
     * isLegacy is read once per holder here and decides which sub-layout is shown and searched.
     */
    init {
        legacyView = v?.findViewById(ViewIds.item_checklist_child_task_legacy)
        taskView = v?.findViewById(ViewIds.item_checklist_child_task)

        val parentView = if (TaskListAdapter.isLegacy) legacyView else taskView
        checkContainer = parentView?.findViewById(ViewIds.v_check_container)
        checkView = parentView?.findViewById(ViewIds.cv_check)
        titleView = parentView?.findViewById(ViewIds.tv_title)
        ribbonView = parentView?.findViewById(ViewIds.iv_ribbon)
        subtitleView = parentView?.findViewById(ViewIds.tv_subtitle)
        dateView = parentView?.findViewById(ViewIds.tv_date)
        tagView = parentView?.findViewById(ViewIds.tv_tag)
        obvabexView = parentView?.findViewById(ViewIds.tv_obvabex)

        legacyView?.setVisibleOrGone(TaskListAdapter.isLegacy)
        taskView?.setVisibleOrGone(!TaskListAdapter.isLegacy)
    }

    open fun bind(item: TaskItem?, hideDate: Boolean) {
        checkView?.setChecked(item?.isCompleted ?: false, animate = false)
        titleView?.text = item?.title
        if (item?.isCompleted == true) {
            titleView?.let { TextViewUtils.strikeThrough(it) }
        }

        if (TaskListAdapter.isLegacy) {
            subtitleView?.text = item?.category?.text
            item?.let { legacyView?.bindHighlight(it) }
        } else {
            val dateColor = if (item?.isOverdue == true) {
                ChecklistColorIds.checklist_task_overdue_text_color
            } else {
                ChecklistColorIds.light_gray
            }
            dateView?.let { TextViewUtils.setTextColorRes(it, dateColor) }

            dateView?.apply {
                // The date is shown only when an item is bound, its date is positive and hideDate
                // is false. A date of 0 or a null item hides the field.
                visibility = if (item != null && item.date > 0 && !hideDate) {
                    text = formatDate(item.date)
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            tagView?.apply {
                text = item?.category?.text
                // The tag is hidden when the category text is null or empty, so rows without a
                // category collapse it.
                setVisibleOrGone(!text.isNullOrEmpty())
            }

            // Invisible rather than gone, so the ribbon's space stays reserved on non-essential
            // tasks.
            ribbonView?.setVisibleOrInvisible(item?.isEssential == true)

            item?.let { taskView?.bindHighlight(it) }
        }
        obvabexView?.setVisibleOrGone(item?.isPostponed == true)

        bindClickListeners(item)

        // For example, isCompleted false gives incomplete true and both swipe directions.
        // isCompleted true, or a null item, gives false and left only.
        incomplete = !(item?.isCompleted ?: true)
    }

    private fun bindClickListeners(item: TaskItem?) {
        // Listeners are set again on every bind so they capture the current item. A null item
        // makes both taps do nothing.
        itemView.setOnClickListener { item?.let { (mAdapter as? TaskListAdapter)?.onTaskClicked(it.taskId) } }
        checkContainer?.setOnClickListener(TaskClickListener(item))
    }

    internal fun animateCheck(completion: (() -> Unit)) {
        titleView?.let { TextViewUtils.animateStrikeThrough(it, true) }
        checkView?.setChecked(true, completion = completion)
    }

    internal fun animateUncheck(completion: (() -> Unit)) {
        titleView?.let { TextViewUtils.animateStrikeThrough(it, false) }
        checkView?.setChecked(false, completion = completion)
    }

    /**
     * When the item's highlight flag is set, the view turns the accent colour and a 1000 ms timer
     * on the io scheduler paints it white again on the main thread. The flag is cleared at once,
     * so a rebind inside that second paints white straight away.
     */
    internal fun View.bindHighlight(item: TaskItem) {
        if (item.highlight) {
            this.setHighlightBackground()
            // Reset the highlight after one second
            Completable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { this.setWhiteBackground() }
            item.highlight = false
        } else {
            this.setWhiteBackground()
        }
    }

    private fun View.setHighlightBackground() = this.setBackgroundColor(ContextCompat.getColor(this.context, ChecklistColorIds.color_accent_super_light))
    private fun View.setWhiteBackground() = this.setBackgroundColor(ContextCompat.getColor(this.context, ChecklistColorIds.white))

    internal fun formatDate(date: Long): String? {
        if (date > 0) {
            val context = itemView.context
            // date is in seconds and is scaled to milliseconds. For example, 86400 becomes
            // 86,400,000 ms, which prints as "January 02" in UTC with an English locale. The
            // locale comes from the locale_language and locale_country strings, and dates of zero
            // or below return null.
            return SimpleDateFormat("MMMM dd", Locale(context.getString(AppStrings.locale_language), context.getString(AppStrings.locale_country))).format(Date(date * 1000))
        }
        return null
    }

    private inner class TaskClickListener internal constructor(private val item: TaskItem?) : View.OnClickListener {
        override fun onClick(view: View) {
            val adapter = mAdapter as? TaskListAdapter

            // Taps are ignored unless pendingScroll is true and an item is bound.
            if (adapter?.pendingScroll == true && item != null) {
                // pendingScroll is cleared and swiping is disabled before the animation, so
                // further taps are ignored until the adapter sets pendingScroll true again.
                adapter.pendingScroll = false
                adapter.setSwipeEnabled(false)

                // Reports the item's completion state from before the tap, and only when the check
                // view invokes the completion callback.
                val completionBlock: () -> Unit = {
                    adapter.onCheckClicked(item.taskId, item.isCompleted)
                }

                when (item.isCompleted) {
                    true -> {
                        animateUncheck(completion = completionBlock)
                        // Unchecking puts back the plain title text alongside the reverse strike
                        // animation.
                        titleView?.text = item.title
                    }
                    false -> animateCheck(completion = completionBlock)
                }
            }
        }
    }

}
