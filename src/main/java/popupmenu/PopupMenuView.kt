/*
 * Shows one popup-menu entry: an inflated item layout whose title text and icon above it are set
 * through properties. A click anywhere on the view forwards to an optional callback.
 */
package popupmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.PopupMenuBottomSheetItemBinding

class PopupMenuView(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated and attached during construction, so the property setters can write to it at once.
   */
  private val viewBinding = PopupMenuBottomSheetItemBinding.inflate(LayoutInflater.from(context), this, true)

  var title: String? = null
    set(value) {
      field = value
      viewBinding.ivPopupMenuTitle.text = field
    }

  var drawableRes: Int? = null
    set(value) {
      field = value
      // A null value leaves any icon already shown in place. The tint takes the title's text
      // colour at the moment of setting, so a later colour change does not retint it.
      value?.let { drawableRes ->
        val drawable = ContextCompat.getDrawable(context, drawableRes)
        // Tint the icon with the title's text colour and show it above the title
        drawable?.apply { setTint(viewBinding.ivPopupMenuTitle.currentTextColor) }?.let {
          viewBinding.ivPopupMenuTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, it, null, null)
        }
      }
    }

  var onClick: (() -> Unit)? = null

  init {
    setOnClickListener {
      onClick?.invoke()
    }
  }
}
