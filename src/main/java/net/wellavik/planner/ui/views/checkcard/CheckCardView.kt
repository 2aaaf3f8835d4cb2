/*
 * A card view that shows a title, a subtitle, a round check icon and an optional content view, all
 * from one inflated binding. Each property setter writes straight into the bound views, and the
 * constructor fills the properties from XML attributes when they are given. Changes to the checked
 * state are reported to a single optional callback.
 */
package net.wellavik.planner.ui.views.checkcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.util.setVisibleOrGone
import br.com.casamentos.launcher.R.drawable as DrawableIds
import br.com.casamentos.launcher.R.styleable as StyleableIds
import app.binding.CheckCardBinding as ViewCheckCardBinding

class CheckCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCheckCardBinding

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }
    var subtitle: String? = null
        set(value) {
            field = value
            binding.tvSubtitle.text = value
        }
    /**
     * The icon is set on every assignment, but the callback fires only when the value differs. It
     * runs before field is updated, so reading cardChecked inside the callback still gives the old
     * value.
     */
    var cardChecked: Boolean = false
        set(value) {
            val icon = if (value) DrawableIds.ic_checkbox_round_checked_accent else DrawableIds.ic_checkbox_round_unchecked_grey
            binding.ivCheck.setImageResource(icon)
            if (value != field) {
                onCheckedChanged?.invoke(value)
            }
            field = value
        }
    private var onCheckedChanged: ((Boolean) -> Unit)? = null

    fun setOnCheckedChanged(onCheckedChanged: ((Boolean) -> Unit)?) {
        this.onCheckedChanged = onCheckedChanged
    }


    /**
     * No callback is registered yet when the attributes are applied here, so a checked value from
     * XML never fires one.
     */
    init {
        binding = ViewCheckCardBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.CheckCardView, defStyleAttr, 0)
            title = typedArray.getString(StyleableIds.CheckCardView_title)
            subtitle = typedArray.getString(StyleableIds.CheckCardView_subtitle)
            cardChecked = typedArray.getBoolean(StyleableIds.CheckCardView_checked, false)
            typedArray.recycle()
        }

    }

    fun setContent(view: View?) {
        binding.llContent.removeAllViews()
        if (view != null) binding.llContent.addView(view)
        binding.llContent.setVisibleOrGone(view != null)
    }
}
