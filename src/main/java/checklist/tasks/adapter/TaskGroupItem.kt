/*
 * Wraps a TaskGroup as a collapsible list header whose sub items are TaskRow entries built from
 * the group's tasks, and it starts collapsed. Whether the group's toast is empty picks both the
 * layout and the holder class, so the view type and the holder stay in step. Binding reads the
 * group from the item the adapter holds at the position and passes it, with this item, to
 * whichever holder was created. Equality looks only at title, subtitle and toast, so groups with
 * the same text but different tasks compare equal.
 */
package checklist.tasks.adapter

import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import app.checklist.section.ChecklistGroupSectionHolder
import app.checklist.section.ChecklistSectionHolder
import app.checklist.section.ChecklistToastSectionHolder

import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem
import net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities.TaskGroup

class TaskGroupItem(val taskGroup: TaskGroup) : TaskListAdapter.TaskItem2() {

    init {
        // The sub item list is built once here, and each row gets this group's subtitle flag
        // through toTaskRow.
        subItems = taskGroup.items.map { it.toTaskRow() }
        isExpanded = false
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>?): ChecklistSectionHolder {
        // The item is marked selectable each time a holder is created for it.
        isSelectable = true
        // An empty toast picks the group holder, otherwise the toast holder. This must match the
        // type returned by getLayoutRes().
        return if (taskGroup.toast.isEmpty()) ChecklistGroupSectionHolder(
            view,
            adapter
        )
        else ChecklistToastSectionHolder(view, adapter)
    }

    override fun getLayoutRes(): Int = if (taskGroup.toast.isEmpty()) ChecklistGroupSectionHolder.layoutResId
    else ChecklistToastSectionHolder.layoutResId

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ChecklistSectionHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // The group is read from the adapter's item at this position, not from this; holders of
        // any other type are left unbound.
        adapter?.getItem(position)?.let { item ->
            when (item) {
                is TaskGroupItem -> {
                    when (holder) {
                        is ChecklistGroupSectionHolder -> {
                            holder.bind(item.taskGroup, this)
                        }
                        is ChecklistToastSectionHolder -> {
                            holder.bind(item.taskGroup, this)
                        }
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is TaskGroupItem) {
            taskGroup.title == other.taskGroup.title && taskGroup.subtitle == other.taskGroup.subtitle && taskGroup.toast == other.taskGroup.toast
        } else false
    }

    override fun hashCode(): Int {
        // Summing the hash codes of the same three fields that equals compares keeps equal items
        // on equal hashes; an Int overflow just wraps.
        var result = taskGroup.title.hashCode()
        result += taskGroup.subtitle.hashCode()
        result += taskGroup.toast.hashCode()

        return result
    }

    /**
     * This is declared as a member so it can read this group's subtitle, which tells each row
     * whether the group shows one.
     */
    fun TaskItem.toTaskRow(): TaskRow {
        return TaskRow(this, taskGroup.subtitle.isNotEmpty())
    }
}
