/*
 * Feeds search results into a RecyclerView, one checklist child-task row per TaskItem. The owner
 * replaces the whole list with setTasks or empties it with clearTasks, and both trigger a full
 * refresh. It also registers two callbacks that receive a task's taskId: one for a row click and
 * one for the completion toggle. Each row is filled by bindItem, whose content depends on
 * showCategory.
 */
package app.checklist.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checklist.ui.task.ChecklistChildTaskViewHolder
import app.planner.tasks.R
import app.planner.tasks.binding.ChecklistChildTaskBinding
import app.ui.util.setSafeOnClickListener
import app.util.ext.formatTime
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem
import java.util.Locale

class TaskSearchAdapter(
    private val tasks: MutableList<TaskItem> = arrayListOf(),
    private var showCategory: Boolean = false
) : RecyclerView.Adapter<ChecklistChildTaskViewHolder>() {

    /**
     * Taken from the first parent's context in onCreateViewHolder and reused for every later row.
     */
    private lateinit var layoutInflater: LayoutInflater

    private var onTaskCompletionChange: ((Int) -> Unit)? = null
    fun setOnTaskCompletionChange(listener: (Int) -> Unit) {
        this.onTaskCompletionChange = listener
    }

    private var onTaskClick: ((Int) -> Unit)? = null
    fun setOnTaskClick(listener: (Int) -> Unit) {
        this.onTaskClick = listener
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    /**
     * Returns a layout resource id, which onCreateViewHolder inflates directly, so all rows share
     * one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.inc_item_checklist_task
    }

    fun clearTasks() {
        tasks.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChecklistChildTaskViewHolder, position: Int) {
        val item = tasks[position]
        holder.bindItem(item)

        holder.itemView.setSafeOnClickListener {
            onTaskClick?.invoke(item.taskId)
        }

        // The checkbox flips on screen at once, but the item itself is unchanged. The shown state
        // is replaced whenever setTasks rebinds the rows. The listeners are reassigned on every
        // bind so that they capture the current item.
        holder.onClickAction = {
            holder.setCheckState(item.isCompleted.not(), true)
            onTaskCompletionChange?.invoke(item.taskId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistChildTaskViewHolder {
        if (!::layoutInflater.isInitialized) layoutInflater = LayoutInflater.from(parent.context)
        return ChecklistChildTaskViewHolder(ChecklistChildTaskBinding.bind(layoutInflater.inflate(viewType, parent, false)))
    }

    fun setTasks(tasks: List<TaskItem>) {
        this.tasks.clear()
        this.tasks.addAll(tasks)
        notifyDataSetChanged()
    }

    fun setShowCategory(showCategory: Boolean) {
        this.showCategory = showCategory
    }

    /**
     * When showCategory is true, the secondary line shows the category and the date color is left
     * alone. Otherwise the date is colored with the overdue color or with light gray.
     */
    fun ChecklistChildTaskViewHolder.bindItem(item: TaskItem) {
        setTitle(item.title)

        setSubTaskVisible(showCategory)

        if (showCategory) setSecondaryText(item.category.text)
        else setDateColor(
            if (item.isOverdue) R.color.checklist_task_overdue_text_color else R.color.light_gray
        )
        setPostponed(item.isPostponed)

        // A date of zero or less counts as no date and passes null. Any other date is formatted as
        // the month name and day, for example "March 05", in the locale built from the string
        // resources.
        val timePattern = if (item.date <= 0) null
        else {
            val language = itemView.context.getString(R.string.locale_language)
            val country = itemView.context.getString(R.string.locale_country)
            item.date.formatTime("MMMM dd", Locale(language, country))
        }
        setDate(timePattern)
        setTag(item.category.text)
        setRibbonVisible(item.isEssential)

        // Binds the stored completion state with false, unlike the tap handler, which passes true.
        setCheckState(item.isCompleted, false)
    }

}
