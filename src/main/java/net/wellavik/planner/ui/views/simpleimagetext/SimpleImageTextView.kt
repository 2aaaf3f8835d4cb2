/*
 * Shows a line of text inside a card, with an optional leading icon and trailing action image,
 * configured from XML attributes in init or from code through the properties. Each setter stores
 * its value and applies it to the bound views, so init reuses the same setters for the styled
 * attributes. After the attributes are read, init clears the view's own vertical padding and
 * reapplies it as the card's content padding and the icon's vertical margins.
 */
package net.wellavik.planner.ui.views.simpleimagetext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.withStyledAttributes
import androidx.core.widget.ImageViewCompat
import app.ui.util.setVisibleOrGone
import net.wellavik.planner.ui.R
import app.binding.SimpleImageTextBinding
import app.ui.util.TextViewUtils

class SimpleImageTextView @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SimpleImageTextBinding = SimpleImageTextBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    // Vertical padding of this view, moved to the card content and the icon margins
    private val initialPaddingTop = paddingTop
    /**
     * Both are read during construction, before init clears the view's vertical padding, so they
     * hold the values from XML or style.
     */
    private val initialPaddingBottom = paddingBottom

    var textColor = ContextCompat.getColor(context, R.color.dark_text_color)
        set(value) {
            field = value
            binding.title.setTextColor(textColor)
        }

    var tintColor = ContextCompat.getColor(context, R.color.dark_text_color)
        set(value) {
            field = value
            // Only the icon is tinted; the action image keeps its own colours.
            binding.icon.tintImage(value)
        }

    var textBackgroundColor = ContextCompat.getColor(context, android.R.color.transparent)
        set(value) {
            field = value
            // Horizontal padding is added only with a visible background: any colour other than
            // transparent takes the dimension from resources, while transparent gives 0 on both
            // sides.
            var paddingH: Float? = context.resources.getDimension(R.dimen.view_simple_image_text_padding_with_background)
            if (value == ContextCompat.getColor(context, android.R.color.transparent)) paddingH = null
            val pH = paddingH?.toInt() ?: 0
            binding.card.apply {
                // Inside apply, paddingTop and paddingBottom refer to the card's own padding, not
                // this view's.
                setContentPadding(pH, paddingTop, pH, paddingBottom)
                setCardBackgroundColor(value)
            }
        }

    var drawableWidth = resources.getDimension(R.dimen.view_simple_image_text_icon_default)
        set(value) {
            field = value
            binding.icon.apply {
                // Reassigning layoutParams makes the view request a new layout; the width goes to
                // both the icon and the action image, so they stay the same width.
                layoutParams = layoutParams.apply {
                    this?.width = value.toInt()
                }
            }
            binding.action.apply {
                layoutParams = layoutParams.apply {
                    this?.width = value.toInt()
                }
            }
        }

    var drawableHeight = resources.getDimension(R.dimen.view_simple_image_text_icon_default)
        set(value) {
            // Only the icon's height changes; the action image keeps its own layout height.
            field = value
            binding.icon.apply {
                layoutParams = layoutParams.apply {
                    this?.height = value.toInt()
                }
            }
        }

    var drawableMargin = resources.getDimension(R.dimen.spacing_normal)
        set(value) {
            field = value
            binding.icon.apply {
                // Applied as the icon's end margin and the action's start margin, truncated to
                // whole pixels.
                layoutParams = (layoutParams as? MarginLayoutParams)?.apply {
                    marginEnd = value.toInt()
                }
            }
            binding.action.apply {
                layoutParams = layoutParams.apply {
                    (this as? MarginLayoutParams)?.marginStart = value.toInt()
                }
            }
        }

    var letterSpacing: Float = 0f
        set(value) {
            field = value
            binding.title.letterSpacing = value
        }

    var textSize: Float = 0f
        set(value) {
            field = value
            // Assigning TextView.textSize uses scaled pixels, while setTextSize below lets the
            // caller pick the unit.
            binding.title.textSize = value
        }

    fun setTextSize(unit: Int, value: Float) {
        binding.title.setTextSize(unit, value)
    }

    var text: String? = null
        set(value) {
            field = value
            binding.title.text = value
        }

    fun setLinkedText(value: String, onUrlClick: (url: String) -> (Unit)) =
        TextViewUtils.setLinkedText(binding.title, value, onUrlClick)

    fun ImageView.tintImage(color: Int) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    }

    val actionView: View
        get() {
            // Returns the action layout from the binding rather than the action image itself.
            return binding.actionLayout
        }

    var drawable: Drawable?
        get() = binding.icon.drawable
        set(value) {
            binding.icon.apply {
                setImageDrawable(value)
                // A null drawable hides the icon with gone, so it takes no space; the getter reads
                // back from the image view.
                setVisibleOrGone(value != null)
            }
        }

    var actionDrawable: Drawable?
        get() = binding.action.drawable
        set(value) {
            binding.action.apply {
                setImageDrawable(value)
                setVisibleOrGone(value != null)
            }
        }

    init {
        attrs?.let {
            // Attributes guarded by hasValue leave their current values untouched when absent:
            // without tintColor no tint is applied, and drawable sizes, margin and background keep
            // their resource defaults.
            context.withStyledAttributes(it, R.styleable.SimpleImageTextView, defStyleAttr) {
                textColor = getColor(R.styleable.SimpleImageTextView_android_textColor, textColor)
                letterSpacing = getFloat(R.styleable.SimpleImageTextView_android_letterSpacing, letterSpacing)
                if (hasValue(R.styleable.SimpleImageTextView_tintColor)) {
                    tintColor = getColor(R.styleable.SimpleImageTextView_tintColor, tintColor)
                }
                // A missing src or actionSrc yields null, which hides that image.
                drawable = getDrawable(R.styleable.SimpleImageTextView_android_src)
                actionDrawable = getDrawable(R.styleable.SimpleImageTextView_actionSrc)
                text = getString(R.styleable.SimpleImageTextView_android_text)
                // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX, with
                // the default taken from the view's resources.
                val defaultTextSize = this@SimpleImageTextView.resources.getDimension(R.dimen.view_simple_image_text_size_default)
                binding.title.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimension(R.styleable.SimpleImageTextView_android_textSize, defaultTextSize)
                )
                binding.title.isAllCaps = getBoolean(R.styleable.SimpleImageTextView_android_textAllCaps, false)
                if (hasValue(R.styleable.SimpleImageTextView_drawableWidth)) {
                    drawableWidth = getDimension(R.styleable.SimpleImageTextView_drawableWidth, drawableWidth)
                }
                if (hasValue(R.styleable.SimpleImageTextView_drawableHeight)) {
                    drawableHeight = getDimension(R.styleable.SimpleImageTextView_drawableHeight, drawableWidth)
                }
                if (hasValue(R.styleable.SimpleImageTextView_drawableMargin)) {
                    drawableMargin = getDimension(R.styleable.SimpleImageTextView_drawableMargin, drawableMargin)
                }
                if (hasValue(R.styleable.SimpleImageTextView_textBackgroundColor)) {
                    textBackgroundColor = getColor(R.styleable.SimpleImageTextView_textBackgroundColor, textBackgroundColor)
                }
            }
        }
        // Runs after the attributes: the view's vertical padding moves onto the card. For example,
        // a paddingTop of 8px in XML becomes 0 here, 8px of top content padding on the card, and
        // an 8px top margin on the icon.
        setPadding(paddingLeft, 0, paddingRight, 0)
        binding.card.apply {
            setContentPadding(paddingLeft, initialPaddingTop, paddingRight, initialPaddingBottom)
        }
        binding.icon.apply {
            // Skipped when the icon has no layoutParams or they carry no margins.
            layoutParams = layoutParams?.apply {
                (this as? MarginLayoutParams)?.apply {
                    topMargin = initialPaddingTop
                    bottomMargin = initialPaddingBottom
                }
            }
        }
    }
}
