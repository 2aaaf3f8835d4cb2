/*
 * Represents one task row, where the task's banner kind picks one of four layout and holder pairs
 * and a missing task picks an empty row. getLayoutRes and createViewHolder branch on the same
 * banner value, so the created holder fits the inflated layout. Binding hands the task and the
 * subtitle flag to the holder. Rows compare by task id only.
 */
package checklist.tasks.adapter

import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import app.checklist.task.holders.BannerAccommodationHolder
import app.checklist.task.holders.BannerGenericHolder
import app.checklist.task.holders.BannerWebsiteHolder
import app.checklist.task.holders.ChecklistTaskBaseHolder
import app.checklist.task.holders.ChecklistTaskHolder
import app.checklist.task.holders.EmptyItemHolder

import net.wellavik.planner.multi.checklist.presentation.commons.models.Banner
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem

/**
 * hasSubtitle is set by the owning TaskGroupItem from whether its group's subtitle is non-empty.
 */
class TaskRow(val taskItem: TaskItem?, private val hasSubtitle: Boolean) :
    TaskListAdapter.TaskViewHolder<ChecklistTaskBaseHolder>(null) {

    /**
     * This must follow the same banner branches as createViewHolder(). No task item gives the empty type, and any
     * other banner value gives the plain task type.
     */
    override fun getLayoutRes(): Int =
        taskItem?.run {
            when (banner.value) {
                is Banner.Generic -> BannerGenericHolder.layoutRes
                is Banner.Website -> BannerWebsiteHolder.layoutRes
                is Banner.Accommodation -> BannerAccommodationHolder.layoutRes
                else -> ChecklistTaskHolder.layoutRes
            }
        } ?: EmptyItemHolder.layoutRes

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>?): ChecklistTaskBaseHolder =
        taskItem?.run {
            when (banner.value) {
                is Banner.Generic -> BannerGenericHolder(view, adapter)
                is Banner.Website -> BannerWebsiteHolder(view, adapter)
                is Banner.Accommodation -> BannerAccommodationHolder(view, adapter)
                else -> ChecklistTaskHolder(view, adapter)
            }
        } ?: EmptyItemHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ChecklistTaskBaseHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        (adapter?.getItem(position) as? TaskRow)?.let {
            // The task comes from the item at the position, but the subtitle flag is this row's
            // own.
            holder?.bind(it.taskItem, hasSubtitle)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is TaskRow) {
            // Only ids are compared, so a task with changed content but the same id counts as
            // equal, and two rows without a task are equal.
            taskItem?.taskId == other.taskItem?.taskId
        } else false
    }

    override fun hashCode(): Int {
        // A missing task or id hashes to 0, in line with equals.
        return taskItem?.taskId?.hashCode() ?: 0
    }
}
