/*
 * A banner inflated from view_banner_website that shows a title, an image and a button text, where
 * a tap anywhere on it passes buttonUrl to bannerClicked.
 */
package net.wellavik.planner.multi.checklist.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import net.wellavik.planner.multi.checklist.R
import app.ui.util.loadUrl
import app.ui.util.setSafeOnClickListener

class BannerWebsiteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    var title: String?
        get() = findViewById<TextView>(R.id.tv_title)?.text.toString()
        set(text) {
            findViewById<TextView>(R.id.tv_title)?.text = text
        }

    var buttonText: String?
        get() = findViewById<TextView>(R.id.tv_banner_website_submit)?.text.toString()
        set(text) {
            findViewById<TextView>(R.id.tv_banner_website_submit)?.text = text
        }

    /**
     * Each assignment loads the image again through loadUrl.
     */
    var imageUrl: String? = null
        set(value) {
            field = value
            findViewById<ImageView>(R.id.iv_image)?.loadUrl(value)
        }

    var buttonUrl: String? = null
    var bannerClicked: ((String) -> Unit)? = null

    init {
        inflate(context, R.layout.view_banner_website, this)

        // The listener sits on the whole frame, not only on the button. buttonUrl and
        // bannerClicked are read at tap time, and nothing happens if either one is null.
        setSafeOnClickListener {
            buttonUrl?.run { bannerClicked?.invoke(this) }
        }
    }
}
