/*
 * Shows a key and a value side by side with an optional trailing arrow. Each setter writes
 * straight into its bound view, and inflation from XML feeds the attributes through those setters.
 */
package net.wellavik.planner.ui.views.keyvaluehorizontal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.setVisibleOrGone
import net.wellavik.planner.ui.R
import app.binding.KeyValueHorizontalBinding

class KeyValueHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding = KeyValueHorizontalBinding.inflate(LayoutInflater.from(context), this, true)

    var key: String? = null
        set(key) {
            field = key
            viewBinding.key.text = field
        }

    var value: String? = null
        set(value) {
            field = value
            viewBinding.value.text = field
        }

    /**
     * The default false is not pushed to the arrow until the setter runs, so without attributes
     * the layout's own arrow visibility stays.
     */
    var hasArrow: Boolean = false
        set(hasArrow) {
            field = hasArrow
            viewBinding.arrow.setVisibleOrGone(field)
        }

    init {
        // Read styled attributes
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.KeyValueHorizontalView, defStyleAttr, 0)
            // Set data
            key = array.getString(R.styleable.KeyValueHorizontalView_key)
            // A missing attribute comes back null and leaves that text empty.
            value = array.getString(R.styleable.KeyValueHorizontalView_value)
            hasArrow = array.getBoolean(R.styleable.KeyValueHorizontalView_hasArrow, false)
            array.recycle()
        }
    }
}
