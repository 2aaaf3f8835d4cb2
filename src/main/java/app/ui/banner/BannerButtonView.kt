/*
 * Wraps an inflated button layout in a FrameLayout, exposes the button's label as text, and passes
 * clicks on with the current buttonUrl.
 */
package app.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import app.resourceids.AppLayouts
import app.di2.ViewIds
import app.ui.util.setSafeOnClickListener

@Suppress("unused")
internal class BannerButtonView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    var buttonUrl: String? = null
    /**
     * Each assignment attaches a new listener, and buttonUrl is read at click time, so the url can
     * be set before or after; a click while buttonUrl is null does nothing.
     */
    var buttonClicked: ((url: String) -> Unit)? = null
        set(value) {
            field = value
            findViewById<Button>(ViewIds.bt_button)
                    ?.setSafeOnClickListener {
                        buttonUrl?.let { buttonClicked?.invoke(it) }
                    }
        }
    /**
     * If bt_button is not found, the safe call gives null and toString() returns the string
     * "null".
     */
    var text: String
        get() = findViewById<Button>(ViewIds.bt_button)?.text.toString()
        set(value) {
            findViewById<Button>(ViewIds.bt_button)?.text = value
        }

    /**
     * Inflating here comes before any setter use, because text and buttonClicked look up bt_button
     * inside the inflated layout.
     */
    init {
        inflate(context, AppLayouts.view_banner_button, this)
    }
}
