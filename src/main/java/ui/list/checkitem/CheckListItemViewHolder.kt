/*
 * Binds one check-list row; taps on the check area and on the whole row go to checkClick and
 * rowClick, which are read only when tapped.
 */
package ui.list.checkitem

import androidx.recyclerview.widget.RecyclerView

import app.binding.CheckListItemBinding
import app.ui.util.TextViewUtils

data class CheckListItemViewHolder(private val binding: CheckListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    var checkClick: (() -> Unit)? = null

    var rowClick: (() -> Unit)? = null

    init {
        binding.checkContainer.setOnClickListener {
            checkClick?.invoke()
        }
        binding.root.setOnClickListener { rowClick?.invoke() }
    }

    /**
     * Checks the row through the check view and fades in the title; onAnimationEnd is passed as
     * the check view's completion.
     */
    fun animateCheck(onAnimationEnd: () -> Unit) {
        TextViewUtils.fadeIn(binding.title, true)
        binding.checkView.setChecked(true, completion = onAnimationEnd)
    }

    /**
     * Unlike animateCheck, this does not fade the title; when checked, it sets the title's cursor
     * position to the length of its text.
     */
    fun setChecked(checked: Boolean) {
        binding.checkView.setChecked(checked, false)
        binding.title.also { textView ->
            if (checked) {
                TextViewUtils.setCursorPosition(textView, if (checked) textView.length() else 0)
            }
        }
    }

    fun setSubtitle(subtitle: String?) {
        binding.subtitle.text = subtitle
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }
}
