/*
 * Holds one card's view and writes the title, subtitle, button text, image and animator state into
 * child views, looking each one up by id on every call. Clicks on the whole card and on its button
 * both run the current retryAction. That field is read when the click happens, so an action set
 * after construction still takes effect. imageUrl and state keep the last values passed in.
 */
package app.cardlayout.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.di2.ViewIds
import app.ui.base.ViewState
import app.ui.util.ImageLoader
import kotlinx.android.extensions.LayoutContainer
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout

internal class CardViewHolder(
    override val containerView: View,
    val trackingEvent: String,
    val useSecondaryImage: Boolean
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    private var imageUrl: String? = null
    private var state: ViewState = ViewState.Loading
    var retryAction: Function0<Unit>? = null

    init {
        // Both listeners are attached once here and do nothing while retryAction is null.
        containerView.setOnClickListener { retryAction?.invoke() }
        containerView.findViewById<AppCompatButton>(ViewIds.btn).setOnClickListener { retryAction?.invoke() }
    }

    fun setButtonText(text: String?) {
        containerView.findViewById<Button>(ViewIds.btn).text = text
    }

    /**
     * Sets the error layout's own action, which is separate from the retryAction used by the card
     * and button clicks.
     */
    fun setErrorAction(retryAction: (() -> Unit)?) {
        containerView.findViewById<StateCardErrorLayout>(ViewIds.error).action = retryAction
    }

    fun setImage(image: String?) {
        imageUrl = image
        // A null or empty url skips loading, so the ImageView keeps its previous picture even
        // though imageUrl is updated.
        image
            ?.takeIf { it.isNotEmpty() }
            ?.let { containerView.findViewById<ImageView>(ViewIds.image) to it }
            ?.also { (imageView, url) -> ImageLoader.load(imageView, url) }
    }

    fun setState(state: ViewState) {
        this.state = state
        // Passing the stored field keeps the holder's state and the animator in step.
        containerView.findViewById<BetterViewAnimator>(ViewIds.view_animator).state = this.state
    }

    fun setSubtitle(title: String?) {
        containerView.findViewById<TextView>(ViewIds.subtitle).text = title
    }

    /**
     * The title shown on the card, handed to the browser as its title.
     */
    val cardTitle: String
        get() = containerView.findViewById<TextView>(ViewIds.title).text.toString()

    fun setTitle(title: String?) {
        containerView.findViewById<TextView>(ViewIds.title).text = title
    }
}
