/*
 * Inflates the deals check-mark view into this constraint layout and passes the title, subtitle
 * and icon URL straight to its child views. The text getters read back from the views, while the
 * URL is also kept in a backing field.
 */
package net.wellavik.launcher.presentation.homescreen.cards.factory.cards.deals.viewholder.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.loadUrl
import net.wellavik.launcher.presentation.R

internal class DealsCheckMarkLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    private val layoutId = R.layout.view_deals_checkmark

    var title: String?
        get() = findViewById<TextView>(R.id.tv_title)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.tv_title)?.text = value
        }

    var subtitle: String?
        get() = findViewById<TextView>(R.id.tv_subtitle)?.text.toString()
        set(value) {
            findViewById<TextView>(R.id.tv_subtitle)?.text = value
        }

    /**
     * The getter returns the last assigned URL. Assigning null stores it but leaves whatever image
     * the icon already shows.
     */
    var imageUrl: String? = null
        set(value) {
            field = value
            if (value != null) {
                findViewById<ImageView>(R.id.iv_icon)?.loadUrl(value)
            }
        }

    init {
        // Inflating with this view as root attaches the children, which every findViewById call in
        // the properties depends on.
        inflate(
            context,
            layoutId,
            this
        )

        tag = layoutId
    }
}
