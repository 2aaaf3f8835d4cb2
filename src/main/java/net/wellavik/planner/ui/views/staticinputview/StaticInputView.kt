/*
 * Wraps an EditText with a title, an error label and a separator line, exposes the field's
 * settings as properties and forwards each text change to an optional callback. The separator is
 * styled from two places: focus changes restyle it through applyFocusState, and the error setter
 * recolours it. Because the focus listener re-applies the error colour whenever error text is
 * shown, an error colour survives focus changes.
 */
package net.wellavik.planner.ui.views.staticinputview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.StaticInputBinding
import n.a.h.v.util.toPixels
import app.ui.util.setVisibleOrGone
import app.res.ids.ColorIds
import app.res.ids.DimenRes
import app.res.ids.StyleableIds

/**
 * A custom view that wraps an EditText together with a title, an error text and a separator line.
 */
class StaticInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Both colours are looked up from the context on each read rather than cached.
     */
    private val defaultLineColor: Int
        get() = ContextCompat.getColor(context, ColorIds.color_grey2)

    private val errorColor: Int
        get() = ContextCompat.getColor(context, ColorIds.color_error)

    /**
     * Disabling blocks editing and hides the separator. setLineVisible writes the same separator
     * visibility, so whichever runs last wins.
     */
    var disabled: Boolean = false
        set(aux) {
            field = aux

            binding.etInput.isEnabled = !this.disabled
            binding.vSeparator.setVisibleOrGone(!this.disabled)
        }

    /**
     * Set only from the XML inputType attribute in init, which falls back to the inflated value.
     */
    private var inputType: Int
        get() = binding.etInput.inputType
        set(inputType) {
            binding.etInput.inputType = inputType
        }

    var maxLines: Int
        get() = binding.etInput.maxLines
        set(maxLines) {
            binding.etInput.maxLines = maxLines
        }

    /**
     * The accessors above dereference binding only when called, and this initializer runs before
     * init, so binding is ready for every use in init.
     */
    private val binding = StaticInputBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        val textWatcher: TextWatcher =
            object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }


                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs for every edit, including text set through the text setter, and passes
                    // the whole current text rather than the changed range.
                    this@StaticInputView.onTextChanged?.invoke(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            }


        binding.etInput.addTextChangedListener(textWatcher)

        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            binding.vSeparator.applyFocusState(hasFocus)
            // applyFocusState has just reset the line to a grey resource, so the error colour must
            // be put back after it while error text is shown.
            if (!binding.tvError.text.isNullOrEmpty()) binding.vSeparator.setBackgroundColor(errorColor)
        }

        binding.vSeparator.applyFocusState(false)

        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(
                it,
                StyleableIds.StaticInputView, defStyleAttr, 0
            )

            this.title = styledAttributes.getString(StyleableIds.StaticInputView_title)
            this.hint = styledAttributes.getString(StyleableIds.StaticInputView_android_hint)
            this.text = styledAttributes.getString(StyleableIds.StaticInputView_android_text)
            // When an attribute is absent, the value already on the inflated EditText is kept.
            this.inputType =
                styledAttributes.getInt(StyleableIds.StaticInputView_android_inputType, this.inputType)
            this.maxLines =
                styledAttributes.getInt(StyleableIds.StaticInputView_android_maxLines, this.maxLines)
            // This is applied after the initial focus state, so an error colour set here is what
            // shows. A later focus change keeps it while the error text is shown.
            this.error = styledAttributes.getString(StyleableIds.StaticInputView_error)


            styledAttributes.recycle()
        }
    }

    var title: String?
        get() = binding.tvTitle.text.toString()
        set(title) {
            binding.tvTitle.text = title
            binding.tvTitle.setVisibleOrGone(!title.isNullOrEmpty())
        }

    fun getEditText(): EditText {
        return binding.etInput
    }

    var hint: String?
        get() = binding.etInput.hint?.toString()
        set(hint) {
            binding.etInput.hint = hint
        }

    var text: String?
        get() = binding.etInput.text.toString()
        set(text) {
            // Setting text triggers the watcher and so the onTextChanged callback.
            binding.etInput.setText(text)
        }

    /**
     * Assigned only through setOnTextChanged. While it is null, changes are not reported.
     */
    private var onTextChanged: ((String) -> Unit)? = null

    fun setOnTextChanged(onTextChanged: ((String) -> Unit)?) {
        this.onTextChanged = onTextChanged
    }

    var error: String?
        get() = binding.tvError.text.toString()
        set(error) {
            // Setting "Required" shows the label and paints the line errorColor. Null or "" hides
            // the label and paints color_grey2, which stays until the next focus change applies
            // its own grey resource.
            val hasError: Boolean = !error.isNullOrEmpty()
            binding.tvError.text = error

            binding.tvError.setVisibleOrGone(hasError)

            val newColor: Int = when (hasError) {
                true -> this.errorColor
                false -> this.defaultLineColor
            }

            binding.vSeparator.setBackgroundColor(newColor)
        }

    fun setLineVisible(visible: Boolean) {
        binding.vSeparator.visibility = if (visible) {
            VISIBLE
        } else {
            GONE
        }
    }

    private fun View.applyFocusState(hasFocus: Boolean) {
        val lineHeight: Int = if (hasFocus) LINE_HEIGHT_FOCUSED else LINE_HEIGHT_UNFOCUSED

        this.layoutParams.height = toPixels(lineHeight)

        // While unfocused the line is 1dp thinner, so an extra 1dp of top margin keeps the total height.
        val topMargin = context.resources.getDimensionPixelOffset(DimenRes.spacing_small)
        val changeMarginAvoidingResize = if (hasFocus) 0 else toPixels(1)

        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            topMargin + changeMarginAvoidingResize

        // These are colour resource ids, so they go through setBackgroundResource rather than
        // setBackgroundColor.
        val lineColorArgb: Int = when (hasFocus) {
            true -> ColorIds.color_onboarding_grey
            false -> ColorIds.mega_light_gray
        }

        this.setBackgroundResource(lineColorArgb)
    }

    companion object {
        private const val LINE_HEIGHT_FOCUSED: Int = 2
        private const val LINE_HEIGHT_UNFOCUSED: Int = 1
    }
}
