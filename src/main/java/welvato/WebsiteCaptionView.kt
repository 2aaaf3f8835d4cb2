/*
 * Shows a title and body text in an inflated layout. Both can be set in code or from XML
 * attributes that are read once at construction.
 */
package welvato

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import br.com.casamentos.launcher.R.styleable as StyleableIds
import app.binding.WebsiteCaptionBinding

class WebsiteCaptionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  val viewBinding = WebsiteCaptionBinding.inflate(LayoutInflater.from(context), this, true)

  var title: String? = null
    set(value) {
      field = value
      viewBinding.tvTitle.text = field
    }

  var body: String? = null
    set(value) {
      field = value
      viewBinding.tvBody.text = field
    }

  init {
    // Without XML attributes, title and body stay null until set in code; an attribute missing
    // from XML also yields null.
    attrs?.let { attributeSet ->
      val typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.WelvaToView, defStyleAttr, 0)
      title = typedArray.getString(StyleableIds.WelvaToView_title)
      body = typedArray.getString(StyleableIds.WelvaToView_body)
      // Returns the TypedArray for reuse once both values are read, so it must not be touched
      // afterwards.
      typedArray.recycle()
    }
  }
}
