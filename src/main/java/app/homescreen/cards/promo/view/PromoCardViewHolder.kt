/*
 * Holds one promo card row in a RecyclerView. Each view is looked up by id on every access, and
 * the setters write the texts and the image URL. The state property switches the animator's
 * displayed state. The button listener is attached once at construction and reads the mutable
 * action at click time, so bind can swap the callback on a recycled holder without registering
 * again. Setting state also reapplies the subtitle's width percentage, which depends on
 * compactLayout.
 */
package app.homescreen.cards.promo.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ViewState
import app.ui.util.loadUrl
import kotlinx.android.extensions.LayoutContainer
import android.widget.Button
import android.widget.ImageView
import app.styles.R
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout

class PromoCardViewHolder(
    override val containerView: View,
    val trackingEvent: String,
    val showAlternateText: Boolean,
    private val compactLayout: Boolean
) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    /**
     * These are getters, not cached fields, so each read calls findViewById on containerView
     * again.
     */
    private val view_animator get() = containerView.findViewById<BetterViewAnimator>(R.id.view_animator)
    private val error get() = containerView.findViewById<StateCardErrorLayout>(R.id.error)
    private val btn_default get() = containerView.findViewById<Button>(R.id.btn_default)
    private val image get() = containerView.findViewById<ImageView>(R.id.image)
    private val text_title get() = containerView.findViewById<TextView>(R.id.text_title)
    private val text_highlighted get() = containerView.findViewById<TextView>(R.id.text_highlighted)
    private val text_subtitle get() = containerView.findViewById<TextView>(R.id.text_subtitle)

    /**
     * The title shown on the card, handed to the browser as its title.
     */
    val cardTitle: String
        get() = text_title.text.toString()

    /**
     * Holds the last URL passed to setImage, and is set even when that URL is null.
     */
    var imageUrl: String? = null
    var state: ViewState = ViewState.Loading
        set(value) {
            field = value

            view_animator.state = state
            // This is reapplied on every state change. When compactLayout is true the subtitle
            // gets 60% of the constraint width, otherwise 70%.
            applySubtitleWidth(text_subtitle)
        }

    var action: (() -> Unit)? = null

    init {
        // Runs whatever action holds at click time, and does nothing while it is null.
        btn_default.setOnClickListener { action?.invoke() }
    }

    fun setButtonText(buttonText: String?) {
        btn_default.text = buttonText
    }

    fun setErrorAction(errorAction: (() -> Unit)?) {
        error.action = errorAction
    }

    fun setHighlightedText(highlightedText: String?) {
        text_highlighted.run {
            text = highlightedText
        }
    }

    fun setImage(url: String?) {
        imageUrl = url
        // A null URL leaves the previously loaded image in place and clears only imageUrl.
        url?.run {
            image.loadUrl(url)
        }
    }

    fun setSubtitleText(subtitleText: String?) {
        text_subtitle.run {
            text = subtitleText
        }
    }

    private fun applySubtitleWidth(text: TextView) {
        val lp = text.layoutParams as ConstraintLayout.LayoutParams
        lp.matchConstraintPercentWidth = if (compactLayout) .6f else .7f
        text.layoutParams = lp
    }

    fun setTitleText(titleText: String?) {
        text_title.run {
            text = titleText
        }
    }
}
