/*
 * Builds the guests-app empty-state card by inflating a fixed layout into itself and exposing its
 * title, subtitle, button text and background image as properties. Each property looks its child
 * view up through findViewById on every access, so nothing is cached. The button's click listener
 * is attached once in init and calls whatever buttonAction holds at click time.
 */
package net.wellavik.launcher.presentation.homescreen.cards.factory.cards.guestsapp.viewholder.layouts.empty

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.ImageLoader
import net.talrolor.launcher.presentation.R

class GuestsAppEmptyLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    fun loadBackground(url: String) {
        findViewById<ImageView>(R.id.image_background)?.let { ImageLoader.load(it, url) }
    }

    private val layoutId = R.layout.view_guests_app_empty

    var buttonAction: (() -> Unit)? = null

    var buttonTitle: String?
        get() = findViewById<AppCompatButton>(R.id.btn_action)?.text.toString()
        set(value) {
            findViewById<AppCompatButton>(R.id.btn_action)?.text = value
        }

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

    init {
        tag = layoutId
        // Attaches the layout's views as children of this view; every findViewById lookup in the
        // properties depends on this having run.
        inflate(context, layoutId, this)

        findViewById<AppCompatButton>(R.id.btn_action)?.let {
            it.setOnClickListener { buttonAction?.invoke() }
        }
    }
}
