/*
 * A title bar with a title, a subtitle and a close image, inflated from ActionBarSliderBinding
 * into this FrameLayout. Callers set the text, the close listener and which of the two labels is
 * shown; the hidden one is GONE. The centring methods swap the label's layout params for
 * vertically centred RelativeLayout params.
 */
package app.ui.actionbarslider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.binding.ActionBarSliderBinding

class ActionBarSliderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    val viewBinding = ActionBarSliderBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String?) {
        viewBinding.titleText.text = title
    }

    fun setSubtitle(subtitle: String?) {
        viewBinding.subtitleText.text = subtitle
    }

    fun setCloseClickListener(listener: OnClickListener) {
        viewBinding.backImage.setOnClickListener(listener)
    }

    fun showTitleOnly() {
        viewBinding.titleText.visibility = VISIBLE
        viewBinding.subtitleText.visibility = GONE
    }

    fun showSubtitleOnly() {
        viewBinding.titleText.visibility = GONE
        viewBinding.subtitleText.visibility = VISIBLE
    }

    fun centerTitle() {
        centerVertically(viewBinding.titleText)
    }

    fun centerSubtitle() {
        centerVertically(viewBinding.subtitleText)
    }

    /**
     * Replaces the whole layout params, so any margins or rules from the layout file are dropped
     * and only CENTER_VERTICAL with wrap_content remains.
     */
    fun centerVertically(view: View) {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        view.layoutParams = params
    }
}
