/*
 * Builds the custom variant of the website card by inflating a fixed layout with a title,
 * subtitle, background image and one action button, and exposes them as properties. Each property
 * looks its view up on every access, and a missing view makes the setter do nothing. The button
 * listener is attached once in init after inflation and invokes buttonAction as it stands at click
 * time, so the action can be assigned or replaced after construction.
 */
package net.wellavik.launcher.presentation.homescreen.cards.factory.cards.websites.viewholder.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.ImageLoader
import app.ui.util.TextViewUtils
import net.talrolor.launcher.presentation.R

class WebsitesCustomLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val layoutId = R.layout.view_holder_websites_custom

    //region Values
    var title: String?
        get() = findViewById<TextView>(R.id.text_title)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.text_title)?.text = value
        }

    var subtitle: String?
        get() = findViewById<TextView>(R.id.text_subtitle)?.text.toString()
        set(value) {
            // Subtitle text goes through TextViewUtils.setText, while title and button text are
            // assigned directly.
            findViewById<TextView>(R.id.text_subtitle)?.let {
                TextViewUtils.setText(it, value)
            }
        }

    var buttonTitle: String?
        get() = findViewById<AppCompatButton>(R.id.button_action)?.text.toString()
        set(value) {
            findViewById<AppCompatButton>(R.id.button_action)?.text = value
        }
    //endregion

    //region Actions
    var buttonAction: (() -> Unit)? = null
    //endregion

    init {
        tag = layoutId
        inflate(context, layoutId, this)

        findViewById<AppCompatButton>(R.id.button_action)?.let {
            it.setOnClickListener {
                buttonAction?.invoke()
            }
        }
    }

    fun loadBackground(url: String) {
        findViewById<ImageView>(R.id.image_background)?.let {
            ImageLoader.load(it, url)
        }
    }
}
