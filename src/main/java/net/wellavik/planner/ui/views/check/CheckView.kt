package net.wellavik.planner.ui.views.check

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import net.wellavik.planner.ui.R

/**
 * The round check of a task: checked shows the accent check, unchecked the grey circle. A change can
 * pop the check (a short scale animation) and then run completion.
 */
class CheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    var isChecked = false
        private set

    /** The art of the checked state; the accent check unless a list sets its own. */
    private var checkedResource = R.drawable.ic_checkbox_round_checked_accent

    init {
        setImageResource(R.drawable.ic_checkbox_round_unchecked_grey)
    }

    fun setChecked(checked: Boolean, animate: Boolean = true, completion: (() -> Unit)? = null) {
        isChecked = checked
        setImageResource(if (checked) checkedResource else R.drawable.ic_checkbox_round_unchecked_grey)
        if (animate) {
            animate().scaleX(1.2f).scaleY(1.2f).setDuration(POP_MILLIS).withEndAction {
                animate().scaleX(1f).scaleY(1f).setDuration(POP_MILLIS).withEndAction { completion?.invoke() }.start()
            }.start()
        } else {
            completion?.invoke()
        }
    }

    fun setCheckedResource(resource: Int) {
        checkedResource = resource
    }

    private companion object {
        const val POP_MILLIS = 100L
    }
}
