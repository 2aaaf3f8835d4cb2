/*
 * Builds the card shown once a website exists, inflating a fixed layout with a title, subtitle,
 * share URL, background image and three buttons: copy, edit and share. Text properties read and
 * write the child views on each access. Each button's listener is attached once in init and calls
 * the matching action property as it stands at click time, so actions can be assigned after
 * construction. Setting copied switches the copy button's label and the share area's background
 * between two states.
 */
package net.wellavik.launcher.presentation.homescreen.cards.factory.cards.websites.viewholder.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.ImageLoader
import app.ui.util.TextViewUtils
import net.talrolor.launcher.presentation.R

class WebsitesCreatedLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val layoutId = R.layout.view_holder_websites_created

    //region Settings
    var copied: Boolean = false
        set(value) {
            field = value
            val copiedText =  if (field) R.string.copied else R.string.copy
            val colorRes =  if (field) R.color.color_accent_light else R.color.hyper_light_gray
            copyTitle = context?.getString(copiedText)
            findViewById<ConstraintLayout>(R.id.layout_share)?.setBackgroundResource(colorRes)
        }
    //endregion

    //region Values
    var title: String?
        get() = findViewById<TextView>(R.id.text_title)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.text_title)?.text = value
        }

    var subtitle: String?
        get() = findViewById<TextView>(R.id.text_subtitle)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.text_subtitle)?.let {
                TextViewUtils.setText(it, value)
            }
        }

    var urlTitle: String?
        get() = findViewById<TextView>(R.id.text_share_url)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.text_share_url)?.text = value
        }

    var copyTitle: String?
        get() = findViewById<TextView>(R.id.button_copy)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.button_copy)?.text = value
        }

    var editTitle: String?
        get() = findViewById<TextView>(R.id.button_edit)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.button_edit)?.text = value
        }

    var shareTitle: String?
        get() = findViewById<TextView>(R.id.button_share)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.button_share)?.text = value
        }
    //endregion

    //region Actions
    var copyAction: (() -> Unit)? = null

    var editAction: (() -> Unit)? = null

    var shareAction: (() -> Unit)? = null
    //endregion

    init {
        tag = layoutId
        inflate(context, layoutId, this)

        findViewById<TextView>(R.id.button_copy)?.let {
            it.setOnClickListener {
                copyAction?.invoke()
            }
        }

        findViewById<TextView>(R.id.button_edit)?.let {
            it.setOnClickListener {
                editAction?.invoke()
            }
        }

        findViewById<TextView>(R.id.button_share)?.let {
            it.setOnClickListener {
                shareAction?.invoke()
            }
        }
    }

    fun loadBackground(url: String) {
        findViewById<ImageView>(R.id.image)?.let {
            ImageLoader.load(it, url)
        }
    }
}
