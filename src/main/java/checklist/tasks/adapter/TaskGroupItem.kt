package checklist.tasks.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.checklist.section.ChecklistGroupSectionHolder
import app.checklist.section.ChecklistSectionHolder
import app.checklist.section.ChecklistToastSectionHolder

import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem
import net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities.TaskGroup

class TaskGroupItem(val taskGroup: TaskGroup) : TaskListAdapter.TaskItem2() {

    init {
        // Rows are built once here, and each records whether this group has a subtitle.
        y(taskGroup.items.map { it.toTaskRow() })
        w(false)
    }

    override fun j(view: View?, adapter: h.a.b.b<h.a.b.h.g_2<RecyclerView.d0>>?): ChecklistSectionHolder {
        v(TaskListAdapter.itemType)
        // An empty toast picks the group holder, otherwise the toast holder. This must match the
        // type returned by d().
        return if (taskGroup.toast.isEmpty()) ChecklistGroupSectionHolder(
            view,
            adapter
        )
        else ChecklistToastSectionHolder(view, adapter)
    }

    override fun d(): Int = if (taskGroup.toast.isEmpty()) ChecklistGroupSectionHolder.type
    else ChecklistToastSectionHolder.type

    override fun n(
        adapter: h.a.b.b<h.a.b.h.g_2<RecyclerView.d0>>?,
        holder: ChecklistSectionHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Binds the entry found at position, not this one. Entries that aren't groups, null
        // entries and other holder types are skipped.
        adapter?.w1(position)?.let { item ->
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

    /**
     * Only the header fields are compared, so groups with the same title, subtitle and toast but
     * different tasks are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TaskGroupItem) {
            taskGroup.title == other.taskGroup.title && taskGroup.subtitle == other.taskGroup.subtitle && taskGroup.toast == other.taskGroup.toast
        } else false
    }

    override fun hashCode(): Int {
        // Summing the same three fields keeps the hash consistent with equals. Swapped values hash
        // alike, but equals still tells them apart.
        var result = taskGroup.title.hashCode()
        result += taskGroup.subtitle.hashCode()
        result += taskGroup.toast.hashCode()

        return result
    }

    fun TaskItem.toTaskRow(): TaskRow {
        return TaskRow(this, taskGroup.subtitle.isNotEmpty())
    }
}
