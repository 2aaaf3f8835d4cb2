/*
 * Binds one checklist task row to two layouts: the child task layout and an optional alternative
 * layout. Each setter stores its value in a field, writes it to the views and sets their
 * visibility. setSubTaskVisible chooses which of the two layouts is shown. Taps on either check
 * view run the same onClickAction, which the owner assigns after construction.
 */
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

class ChecklistChildTaskViewHolder(private val binding: ChecklistChildTaskBinding) : RecyclerView.ViewHolder(binding.rootView) {

    private var secondaryText: String? = null

    private var date: String? = null

    /**
     * Holds the colour resource last passed to setDateColor; the light gray default is only
     * written to the date view when setDateColor runs.
     */
    private var backgroundColor = ChecklistColorIds.light_gray

    private var tag: String? = null

    private var subTaskVisible = false

    private var ribbonVisible = false

    // Alternative row layout, shown instead of the child task layout while subTaskVisible is set
    val secondaryBinding get() = binding.legacyTask

    private var title: String? = null

    /**
     * Shared by both check views; while it is null, taps do nothing.
     */
    var onClickAction: (() -> Unit)? = null

    init {
        binding.checkView.setOnClickListener {
            onClickAction?.invoke()
        }
        // The alternative layout is nullable, so its listener is attached only when it exists,
        // once at construction.
        secondaryBinding?.checkView?.setOnClickListener {
            onClickAction?.invoke()
        }
    }

    fun setCheckState(state: Boolean, animate: Boolean) {
        // The check state and the title strike are applied to both layouts so they match whichever
        // one is visible.
        binding.checkView.setChecked(state, animate)
        secondaryBinding?.checkView?.setChecked(state, animate)
        applyTextState(binding.titleView, state, animate)
        secondaryBinding?.subtitle?.let { applyTextState(it, state, animate) }
    }

    fun setDate(date: String?) {
        this.date = date
        binding.dateView.text = this.date
        // A null date hides the view through setVisibleOrInvisible, but an empty string keeps it
        // visible.
        binding.dateView.setVisibleOrInvisible(this.date != null)
    }

    fun setDateColor(color: Int) {
        backgroundColor = color
        binding.dateView.setTextColorRes(backgroundColor)
    }

    fun setSubTaskVisible(visible: Boolean) {
        this.subTaskVisible = visible
        // The two layouts are exclusive: true hides childTask and shows the alternative root, and
        // false does the reverse.
        binding.childTask.setVisibleOrGone(!this.subTaskVisible)
        secondaryBinding?.root?.setVisibleOrGone(this.subTaskVisible)
    }

    fun setPostponed(postponed: Boolean) {
        binding.obvabexView.setVisibleOrGone(postponed)
    }

    fun setRibbonVisible(visible: Boolean) {
        this.ribbonVisible = visible
        binding.ribbonIcon.setVisibleOrInvisible(this.ribbonVisible)
        secondaryBinding?.ribbon?.setVisibleOrInvisible(this.ribbonVisible)
    }

    fun setSecondaryText(text: String?) {
        this.secondaryText = text
        secondaryBinding?.title?.text = this.secondaryText
    }

    fun setTag(tag: String?) {
        this.tag = tag
        binding.tagView.text = this.tag
        // A null or empty tag hides the tag view, so an empty string leaves no blank view behind.
        binding.tagView.setVisibleOrGone(!this.tag.isNullOrEmpty())
    }

    fun setTitle(title: String?) {
        this.title = title
        binding.titleView.text = this.title
        // The title goes to the alternative layout's subtitle, while setSecondaryText fills that
        // layout's title.
        secondaryBinding?.subtitle?.text = this.title
    }

    private fun applyTextState(textView: TextView, checked: Boolean, animate: Boolean) {
        // Only the animated path strikes the text through; otherwise the checked state goes
        // through strikeText.
        if (animate) {
            textView.animateStrike(checked)
        } else {
            // Passes the whole text length when checked and 0 otherwise, so a title of "Buy milk"
            // gives 8 or 0.
            textView.strikeText(if (checked) textView.text.length else 0)
        }
    }
}
