/*
 * Wraps a labelled switch whose state is mirrored in checked and reported through onCheckChanged.
 * A user toggle runs the switch listener, which stores the new state and invokes the callback.
 * Assigning checked from code also changes the switch, so it reaches the same callback when the
 * state differs.
 */
package net.wellavik.planner.ui.views.formswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.util.setVisibleOrGone
import net.wellavik.planner.ui.R
import app.binding.FormSwitcherBinding

class FormSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val viewBinding = FormSwitcherBinding.inflate(LayoutInflater.from(context), this, true)
    var onCheckChanged: ((Boolean) -> Unit)? = null

    var text: String? = null
        set(value) {
            field = value
            viewBinding.formValue.text = field
        }

    var hasSeparator: Boolean = false
        set(value) {
            field = value
            viewBinding.formSeparator.setVisibleOrGone(field)
        }

    var checked: Boolean = false
        set(checked) {
            field = checked
            viewBinding.formSwitch.isChecked = checked
        }

    /**
     * When false the switch ignores taps, but checked can still change it from code.
     */
    var switcheable: Boolean = true
        set(switchable) {
            field = switchable
            viewBinding.formSwitch.isClickable =
                switchable
        }

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FormSwitcherView, defStyleAttr, 0)
            this.text = array.getString(R.styleable.FormSwitcherView_android_text)
            // The XML state is applied before the listener is attached, so it never reaches
            // onCheckChanged.
            hasSeparator = array.getBoolean(R.styleable.FormSwitcherView_enableLine, false)
            checked = array.getBoolean(R.styleable.FormSwitcherView_checked, false)
            array.recycle()
        }

        viewBinding.formSwitch.setOnCheckedChangeListener { _, isChecked ->
            checked = isChecked
            onCheckChanged?.invoke(isChecked)
        }

    }
}
