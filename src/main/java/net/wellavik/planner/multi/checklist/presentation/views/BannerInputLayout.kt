/*
 * A titled input row built through BannerInputBinding, whose title, hint, text and inputType read
 * and write the bound views directly. The init block reads the styled attributes once, and any
 * string attribute that is missing becomes empty.
 */
package net.wellavik.planner.multi.checklist.presentation.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import net.wellavik.planner.multi.checklist.R
import app.planner.tasks.binding.BannerInputBinding

/**
 * attrs is non-null, so the view can only be built with an AttributeSet, such as when it is
 * inflated from XML.
 */
class BannerInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val viewBinding = BannerInputBinding
        .inflate(LayoutInflater.from(context), this, true)

    var title: String
        get() = viewBinding.inputTitle.text.toString()
        set(value) {
            viewBinding.inputTitle.text = value
        }

    var hint: String
        get() = viewBinding.input.hint.toString()
        set(value) {
            viewBinding.input.hint = value
        }

    var text: String
        get() = viewBinding.input.text.toString()
        set(value) {
            viewBinding.input.setText(value)
        }

    var inputType: Int
        get() = viewBinding.input.inputType
        set(value) {
            viewBinding.input.inputType = value
        }

    /**
     * The input stays clickable even when it is not focusable, so a read-only field still receives
     * taps.
     */
    fun setEditable(editable: Boolean) {
        viewBinding.input.isClickable = true
        viewBinding.input.isFocusable = editable
    }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.BannerInputLayout,
            defStyleAttr,
            0
        )
        // Defaults to TYPE_CLASS_TEXT, and it is applied before the initial text is set.
        inputType = typedArray.getInt(
            R.styleable.BannerInputLayout_android_inputType,
            InputType.TYPE_CLASS_TEXT
        )
        title = typedArray.getString(R.styleable.BannerInputLayout_title).orEmpty()
        text = typedArray.getString(R.styleable.BannerInputLayout_android_text).orEmpty()
        hint = typedArray.getString(R.styleable.BannerInputLayout_android_hint).orEmpty()
        // Editable unless the layout sets editable to false.
        setEditable(typedArray.getBoolean(R.styleable.BannerInputLayout_editable, true))
        // Each attribute is read before recycling, because the TypedArray must not be used after
        // recycle.
        typedArray.recycle()
    }
}
