/*
 * Card view holder that binds a checklist's tasks, progress counter, bar and actions onto views it
 * finds by id. A lazily built adapter is created during init, when the holder wires the task list.
 * Click listeners set up in init read the current action only when a click happens, so setters
 * called later still take effect. The has-tasks flag decides whether the task list or the
 * completed layout is visible, and each findViewById lookup is null-safe, so a missing view is
 * skipped.
 */
package net.wellavik.checklist.card.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import checklist.entity.ChecklistItemEntity
import analytics.SinglePermitSemaphore
import app.ui.util.setVisibleOrGone
import net.talrolor.launcher.presentation.R
import app.cards.select.checklist.CheckListCardAdapter
import app.ui.base.ViewState
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.factory.cards.checklist.viewholder.layouts.CheckListCompletedLayout
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout

class CheckListCardViewHolder(
    override val containerView: View,
    private val completeChecklistTrackingEvent: String,
    private val checklistTrackingEvent: String
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * The adapter is created in init while this is still false. Later changes reach the adapter
     * only through setExpanded, which sets userLogged.
     */
    private var expanded = false
    private var hasTasks = false
    val adapter by lazy {
        CheckListCardAdapter(isExpanded(), taskViewModel)
    }

    /**
     * This is handed to the adapter at construction. The adapter's releaseSemaphore is called from
     * the item animator set up in set.
     */
    val taskViewModel by lazy {
        SinglePermitSemaphore()
    }

    /**
     * Only stored here and forwarded to the view animator. Nothing in this class reads it back.
     */
    private var state: ViewState = ViewState.Loading
    private var viewAllAction: (() -> Unit)? = null

    init {
        // The lambda reads viewAllAction when a click happens, so setViewAllAction can run after
        // init.
        containerView.findViewById<TextView>(R.id.tv_view_all)?.setOnClickListener {
            viewAllAction?.invoke()
        }
        // The action stored on the layout by setNewTaskAction is looked up again on every click.
        containerView.findViewById<CheckListCompletedLayout>(R.id.ly_check_list_completed)?.setOnClickListener {
            getCompleteChecklistAction()?.invoke()
        }
        // Reading adapter here triggers its lazy construction.
        containerView.findViewById<RecyclerView>(R.id.rv_tasks)?.set(adapter)
    }

    fun setState(value: ViewState) {
        state = value
        containerView.findViewById<BetterViewAnimator>(R.id.view_animator)?.state = state
    }

    /**
     * Sets both the local flag and the adapter's userLogged, then redraws every row.
     */
    fun setExpanded(isLogged: Boolean) {
        expanded = isLogged
        adapter.run {
            userLogged = isLogged
            notifyDataSetChanged()
        }
    }

    /**
     * The value is passed straight to the adapter's removeById. Callers must run refresh
     * afterwards, as deleteAndRefresh does.
     */
    fun removeItem(index: Int) {
        adapter.removeById(index)
    }

    fun getViewAllAction() = viewAllAction

    fun getChecklistTrackingEvent() = checklistTrackingEvent

    fun getCompleteChecklistTrackingEvent()= completeChecklistTrackingEvent

    /**
     * Returns null when the layout is absent or no action has been set.
     */
    fun getCompleteChecklistAction() = containerView.findViewById<CheckListCompletedLayout>(R.id.ly_check_list_completed)?.action

    fun isExpanded() = expanded

    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    /**
     * A member extension, so it can only be called inside this holder. After each item animation
     * finishes, the adapter's releaseSemaphore is called.
     */
    fun RecyclerView.set(adapter: CheckListCardAdapter) {
        this.adapter = adapter
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        itemAnimator = object : DefaultItemAnimator() {
            override fun onAnimationFinished(viewHolder: RecyclerView.ViewHolder) {
                adapter.releaseSemaphore()
            }
        }

    }

    fun setItems(items: List<ChecklistItemEntity>) {
        adapter.items = items
    }

    fun setViewAllAction(action: (() -> Unit)?) {
        viewAllAction = action
    }

    fun setViewAllText(viewAllText: String?) {
        containerView.findViewById<TextView>(R.id.tv_view_all)?.let {
            it.text = viewAllText
        }
    }

    fun bindProgress(
        progress: Int,
        maxProgress: Int
    ) {
        // If context is null, the counter text is left unchanged, but the bar below is still
        // updated. Example: progress 0 and max 5 give the prefix, a space, then the amount text.
        // Because the prefix leads the string, indexOf returns 0, and the bold span covers the
        // characters from 0 to prefix.length.
        itemView.context?.let { context ->
            var completeProgressMessage = context.getString(R.string.hsc_checklist_amount, progress, maxProgress)
            // With no completed task the counter gets a bold "get started" prefix
            progress.takeIf { it == 0 }?.also {
                val prefix = context.getString(R.string.hsc_get_started_prefix)
                completeProgressMessage = "$prefix $completeProgressMessage"
                val spannableString = SpannableStringBuilder(completeProgressMessage)
                val startIndex = completeProgressMessage.indexOf(prefix)
                val endIndex = completeProgressMessage.indexOf(prefix) + prefix.length
                spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                containerView.findViewById<TextView>(R.id.tv_counter)?.let {
                    it.text = spannableString
                }
            } ?: run {
                containerView.findViewById<TextView>(R.id.tv_counter)?.let {
                    it.text = completeProgressMessage
                }
            }
        }
        // Max is set before progress because ProgressBar clamps progress to its current max. With
        // a smaller old max, the new progress would be cut down.
        setProgressMax(maxProgress)
        setProgress(progress)
    }

    /**
     * True shows the next-to-do label and the task list and hides the completed layout. False
     * shows the completed layout and hides the other two.
     */
    fun setHasTasks(hasTaks: Boolean) {
        hasTasks = hasTaks
        containerView.findViewById<TextView>(R.id.tv_next_to_do)?.setVisibleOrGone(
            hasTasks
        )
        containerView.findViewById<RecyclerView>(R.id.rv_tasks)?.setVisibleOrGone(
            hasTasks
        )
        containerView.findViewById<CheckListCompletedLayout>(R.id.ly_check_list_completed)?.setVisibleOrGone(
            hasTasks.not()
        )
    }

    fun setProgressMax(max: Int) {
        containerView.findViewById<ProgressBar>(R.id.pb_task_progress)?.let {
            it.max = max
        }
    }


    fun setProgress(progress: Int) {
        containerView.findViewById<ProgressBar>(R.id.pb_task_progress)?.let {
            it.progress = progress
        }
    }

    /**
     * This is the action that the completed layout's click listener from init later invokes.
     */
    fun setNewTaskAction(action: (() -> Unit)?) {
        containerView.findViewById<CheckListCompletedLayout>(R.id.ly_check_list_completed)?.let {
            it.action = action
        }
    }

    /**
     * Not called from the card's bind; it sets the error layout's action only.
     */
    fun setErrorAction(action: (() -> Unit)?){
        containerView.findViewById<StateCardErrorLayout>(R.id.error)?.let {
            it.action = action
        }
    }

    /**
     * Forwarded to the adapter, which owns row checkbox clicks; null passes through unchanged.
     */
    fun setOnItemChecked(listener: ((item: ChecklistItemEntity) -> Unit)?) {
        adapter.setOnItemClick(listener)
    }

    fun setOnItemSelected(listener: ((completeChecklistTrackingEvent: String) -> Unit)?) {
        adapter.setOnTextClick(listener)
    }
}
