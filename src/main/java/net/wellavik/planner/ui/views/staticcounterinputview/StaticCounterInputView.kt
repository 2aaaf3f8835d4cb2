/*
 * Shows an integer counter as an editable text field with plus and minus buttons and an optional
 * title, kept between min and max. The text field itself holds the value. counter parses the text
 * on every read and writes it on every set, so the buttons, the min and max setters and the focus
 * listener all act through that text. The text watcher only toggles the buttons' enabled state.
 * The focus listener pulls a typed value back into range when the field loses focus.
 */
package net.wellavik.planner.ui.views.staticcounterinputview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.binding.StaticCounterInputBinding as ViewStaticCounterInputBinding
import app.ui.util.setVisibleOrGone
import app.res.ids.StyleableIds

class StaticCounterInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewStaticCounterInputBinding.inflate(LayoutInflater.from(context), this, true)

    var counter: Int
        get() {
            val count = binding.etStaticCounterInputCounter.text
            // An empty field reads as min. Otherwise the text is parsed as a Long and clamped to
            // the Int range, so "5000000000" reads as 2147483647 rather than overflowing.
            return if (count.isNullOrEmpty()) min else count.toString().toLong()
                .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
        }
        set(value) {
            // Writing the text fires the text watcher, which refreshes the buttons' enabled state.
            this.binding.etStaticCounterInputCounter.setText(value.toString())
        }

    var title: String? = null
        set(value) {
            field = value
            binding.tvStaticCounterInputTitle.text = value
        }

    var min = 0
        set(value) {
            field = value
            // Raising min pulls a lower counter up to it. This setter does not check max.
            if (this.counter < min) this.counter = min
        }

    var max = Int.MAX_VALUE
        set(value) {
            field = value
            // Lowering max pulls a higher counter down. For example, count 5 from XML with max 3
            // leaves init with counter 3.
            if (this.counter > max) this.counter = max
        }

    init {
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(
                it,
                StyleableIds.StaticCounterInputView, defStyleAttr, 0
            )

            this.title =
                styledAttributes.getString(StyleableIds.StaticCounterInputView_title)
            // Count is applied before min and max so that their setters clamp it. The max
            // attribute defaults to 3, unlike the field's default of Int.MAX_VALUE.
            this.counter =
                styledAttributes.getInt(StyleableIds.StaticCounterInputView_count, 0)
            this.min = styledAttributes.getInt(StyleableIds.StaticCounterInputView_min, 0)
            this.max = styledAttributes.getInt(StyleableIds.StaticCounterInputView_max, 3)
            setTitleVisible(styledAttributes.getBoolean(StyleableIds.StaticCounterInputView_enableTitle,true))
            setCounterModifiable(styledAttributes.getBoolean(StyleableIds.StaticCounterInputView_counterModifiable,true))

            styledAttributes.recycle()
        }

        binding.ivStaticCounterInputPlus.setOnClickListener { this.plus() }
        binding.ivStaticCounterInputLess.setOnClickListener { this.minus() }

        // Listeners are attached after the XML values are written, so those writes do not run the
        // watcher, and the buttons keep their inflated enabled state until the next text change.
        binding.etStaticCounterInputCounter.onFocusChangeListener = CounterFocusListener(this)
        binding.etStaticCounterInputCounter.addTextChangedListener(CounterTextWatcher(binding, this))

    }

    fun plus() {
        // Both the read and the write go through the text field, so a typed value that has not yet
        // been clamped is the one stepped from.
        if (counter < max) counter += 1
    }

    fun minus() {
        if (counter > min) counter -= 1
    }

    fun setCounterModifiable(counter:Boolean){
        binding.etStaticCounterInputCounter.isEnabled = counter
    }

    fun setTitleVisible(visible: Boolean) {
        binding.tvStaticCounterInputTitle.setVisibleOrGone(visible)
    }

    private class CounterFocusListener(private val counterView: StaticCounterInputView) :
        View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // A typed value is forced into range only when the field loses focus. Empty text
            // becomes min, and 7 with max 3 is rewritten as 3. In-range values stay as typed.
            if (!hasFocus) {
                val text = (v as EditText).text
                val textValue =
                    if (!text.isNullOrEmpty()) text.toString().toLong() else run {
                        counterView.counter = counterView.min
                        counterView.min.toLong()
                    }

                if (textValue > counterView.max) counterView.counter = counterView.max
                if (textValue < counterView.min) counterView.counter = counterView.min
            }
        }
    }

    private class CounterTextWatcher(
        private val binding: ViewStaticCounterInputBinding,
        private val counterView: StaticCounterInputView
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val textValue =
                if (!s.isNullOrEmpty()) s.toString().toLong() else counterView.min.toLong()

            // Plus stays enabled at exactly max and is disabled only once the text exceeds max,
            // and minus works the same way below min. plus() and minus() still refuse to step past
            // the bounds. Empty text counts as min.
            binding.ivStaticCounterInputPlus.isEnabled = textValue <= counterView.max
            binding.ivStaticCounterInputLess.isEnabled = textValue >= counterView.min
        }
    }
}
