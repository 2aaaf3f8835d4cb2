/*
 * Shows one form value line: non-empty text is drawn in the dark text colour, otherwise the
 * placeholder is drawn in grey, and a separator below can be toggled. Both properties write
 * straight into the bound text view, and XML attributes pass through the same setters during
 * inflation.
 */
package net.wellavik.planner.ui.views.formlabel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.util.setVisibleOrInvisible
import net.wellavik.planner.ui.R
import app.binding.FormLabelBinding

class FormLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val viewBinding = FormLabelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved from the context on every read, not cached.
     */
    private val hintColor: Int
        get() = ContextCompat.getColor(context, R.color.color_grey3)

    private val textColor: Int
        get() = ContextCompat.getColor(context, R.color.dark_text_color)

    var text: String? = null
        set(value) {
            field = value
            // True for any non-empty value, so null or "" falls back to the placeholder; text = ""
            // with placeHolder "Select" shows "Select" in grey.
            val hasHint = !value.isNullOrEmpty()
            viewBinding.tvValue.setTextColor(if (hasHint) textColor else hintColor)
            viewBinding.tvValue.text = if (hasHint) field else placeHolder
        }

    var placeHolder: String? = null
        get() = field
        set(value) {
            field = value
            // Setting the placeholder updates the displayed value only while no text is set.
            if (text.isNullOrEmpty()) {
                viewBinding.tvValue.setTextColor(hintColor)
                viewBinding.tvValue.text = value
            }
        }

    init {
        // Read styled attributes
        if (attrs != null) {
            // Nothing is applied without attributes, so a view built in code keeps the layout's
            // defaults until its setters run.
            val array =  context.obtainStyledAttributes(attrs, R.styleable.FormLabelView, defStyleAttr, 0)
            // Set data
            this.text = array.getString(R.styleable.FormLabelView_android_text)
            this.placeHolder = array.getString(R.styleable.FormLabelView_placeHolder)
            // show and hide line
            setLineVisible(array.getBoolean(R.styleable.FormLabelView_enableLine, false))

            array.recycle()
        }
    }

    fun setLineVisible(visible: Boolean) {
        viewBinding.vSeparator.setVisibleOrInvisible(visible)
    }
}
