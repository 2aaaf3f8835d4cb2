package app.homescreen.cards.promo.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ViewState2
import app.ui.util.loadUrl
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_card_promo.*

class PromoCardViewHolder(
    override val containerView: View,
    val trackingEvent: String,
    val showAlternateText: Boolean,
    private val compactLayout: Boolean
) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    var imageUrl: String? = null
    var state: ViewState2 = ViewState2.Loading
        set(value) {
            field = value

            view_animator.state = state
            // The subtitle width is reapplied on every state change.
            applySubtitleWidth(text_subtitle)
        }

    var action: (() -> Unit)? = null

    init {
        // Set once here; the listener reads action at click time, so binding only swaps the
        // lambda.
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
        // The cast needs the subtitle's parent to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        val lp = text.layoutParams as ConstraintLayout.LayoutParams
        // Subtitle takes 60% of the constrained width in compact layout, 70% otherwise.
        lp.matchConstraintPercentWidth = if (compactLayout) .6f else .7f
        // Reassigning layoutParams makes the view lay out again with the new percentage.
        text.layoutParams = lp
    }

    fun setTitleText(titleText: String?) {
        text_title.run {
            text = titleText
        }
    }
}
