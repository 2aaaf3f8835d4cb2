package app.checklist.ui.task

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setVisibleOrGone
import app.ui.util.setVisibleOrInvisible
import app.resourceids.ChecklistColorIds
import app.planner.tasks.binding.ChecklistChildTaskBinding
import app.ui.util.strikeText
import app.ui.util.animateStrike
import app.ui.util.setTextColorRes

/**
 * Row for a child task. It drives two layouts, the main one and the optional secondaryBinding, and
 * mirrors each setter onto both.
 */
class ChecklistChildTaskViewHolder(private val binding: ChecklistChildTaskBinding) : RecyclerView.ViewHolder(binding.root) {

    private var secondaryText: String? = null

    private var date: String? = null

    private var backgroundColor = ChecklistColorIds.light_gray

    private var tag: String? = null

    private var subTaskVisible = false

    private var ribbonVisible = false

    // Alternative row layout, shown instead of the child task layout while subTaskVisible is set
    val secondaryBinding get() = binding.legacyTask

    private var title: String? = null

    var onClickAction: (() -> Unit)? = null

    init {
        binding.checkView.setOnClickListener {
            onClickAction?.invoke()
        }
        // Both check views fire the same action, so the row toggles from whichever layout is
        // showing.
        secondaryBinding?.checkView?.setOnClickListener {
            onClickAction?.invoke()
        }
    }

    fun setCheckState(state: Boolean, animate: Boolean) {
        binding.checkView.setChecked(state, animate)
        secondaryBinding?.checkView?.setChecked(state, animate)
        applyTextState(binding.tvTitle, state, animate)
        secondaryBinding?.subtitle?.let { applyTextState(it, state, animate) }
    }

    fun setDate(date: String?) {
        this.date = date
        binding.tvDate.text = this.date
        // Invisible rather than gone, so the row keeps the date's space when there is no date.
        binding.tvDate.setVisibleOrInvisible(this.date != null)
    }

    fun setDateColor(color: Int) {
        // The stored value is a color resource id, applied to the date text.
        backgroundColor = color
        binding.tvDate.setTextColorRes(backgroundColor)
    }

    fun setSubTaskVisible(visible: Boolean) {
        this.subTaskVisible = visible
        // Exactly one of the two layouts is visible at a time.
        binding.itemChecklistChildTask.setVisibleOrGone(!this.subTaskVisible)
        secondaryBinding?.root?.setVisibleOrGone(this.subTaskVisible)
    }

    fun setPostponed(postponed: Boolean) {
        binding.tvObvabex.setVisibleOrGone(postponed)
    }

    fun setRibbonVisible(visible: Boolean) {
        this.ribbonVisible = visible
        binding.ivRibbon.setVisibleOrInvisible(this.ribbonVisible)
        secondaryBinding?.ribbon?.setVisibleOrInvisible(this.ribbonVisible)
    }

    fun setSecondaryText(text: String?) {
        this.secondaryText = text
        secondaryBinding?.obvabex?.text = this.secondaryText
    }

    fun setTag(tag: String?) {
        this.tag = tag
        binding.tvTag.text = this.tag
        // An empty tag is hidden just like a null one.
        binding.tvTag.setVisibleOrGone(!this.tag.isNullOrEmpty())
    }

    fun setTitle(title: String?) {
        this.title = title
        binding.tvTitle.text = this.title
        secondaryBinding?.subtitle?.text = this.title
    }

    private fun applyTextState(textView: TextView, checked: Boolean, animate: Boolean) {
        // Only the animated path strikes the text through; otherwise the checked state goes
        // through strikeText.
        if (animate) {
            textView.animateStrike(checked)
        } else {
            textView.strikeText(if (checked) textView.text.length else 0)
        }
    }
}
