/*
 * Inflates a guest-list row and binds an icon, title and counter to its child views. The icon can
 * come from a URL through imageUrl, from a Drawable through drawable, or from the XML drawable
 * attribute that init applies once after inflation. imageUrl and drawable both target the same
 * ImageView, so the later write decides what is shown.
 */
package net.wellavik.launcher.presentation.homescreen.cards.factory.cards.guestlist.viewholder.layouts

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import app.ui.util.loadUrl
import net.wellavik.launcher.presentation.R

internal class GuestListItemLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    private val layoutId = R.layout.view_guest_list_item

    var imageUrl: String? = null
        set(value) {
            field = value
            if (value != null) {
                findViewById<ImageView>(R.id.img_icon)?.loadUrl(value)
            }
        }

    var title: String?
        get() = findViewById<TextView>(R.id.tv_title)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.tv_title)?.text = value
        }

    var counter: String?
        get() = findViewById<TextView>(R.id.tv_counter)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.tv_counter)?.text = value
        }

    var drawable: Drawable?
        get() = findViewById<ImageView>(R.id.img_icon)?.drawable
        set(value) {
            findViewById<ImageView>(R.id.img_icon)?.setImageDrawable(value)
        }

    init {
        tag = layoutId
        inflate(
            context,
            layoutId,
            this
        )
        // Styled attributes exist only when the view is built from XML. An instance built in code
        // skips this block and keeps the icon the inflated layout provides.
        if (attr != null) {
            context.withStyledAttributes(
                set = attr,
                attrs = R.styleable.GuestListItemLayout,
                defStyleAttr = defStyle
            ) {
                // getDrawable yields null when the attribute is not set, so an XML instance
                // without it has its icon cleared. withStyledAttributes recycles the TypedArray
                // when the block ends.
                drawable = getDrawable(R.styleable.GuestListItemLayout_drawable)
            }
        }
    }
}
