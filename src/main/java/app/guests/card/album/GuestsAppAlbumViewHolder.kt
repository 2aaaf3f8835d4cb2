/*
 * Drives a card view that shows either an empty layout or an album layout, alongside a state
 * animator and an error layout. Each setter records its value in a private field and then forwards
 * it to the child views it finds by id on every call, so no lookup is cached. Title, subtitle,
 * button title and button action reach both the empty and the album layout alike. Album items, the
 * refresh and the item click listener reach only the album. setEmptyVisibility shows one of the
 * two layouts and hides the other.
 */
package app.guests.card.album

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.guests.model.GuestsAppItemEntity
import app.core.launcher.presentation.R
import app.ui.base.ViewState
import app.ui.util.setVisibleOrGone
import kotlinx.android.extensions.LayoutContainer
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.factory.cards.guestsapp.viewholder.layouts.album.GuestsAppAlbumLayout
import net.wellavik.launcher.presentation.homescreen.cards.factory.cards.guestsapp.viewholder.layouts.empty.GuestsAppEmptyLayout
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout

class GuestsAppAlbumViewHolder(
    override val containerView: View,
    val installTrackingEvent: String,
    val showAlternateText: Boolean
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Setting items alone does not refresh the album; the bind extension calls this right after
     * setAlbumItems.
     */
    fun refreshAlbum() =
        containerView?.findViewById<GuestsAppAlbumLayout>(R.id.layout_album)?.refreshAdapter()

    fun setAlbumItems(items: List<GuestsAppItemEntity>) =
        containerView?.findViewById<GuestsAppAlbumLayout>(R.id.layout_album)?.set(items)

    /**
     * Both layouts receive the same lambda, and passing null passes null to both of them.
     */
    fun setButtonAction(action: (() -> Unit)?) {
        buttonAction = action
        containerView?.findViewById<GuestsAppEmptyLayout>(R.id.layout_empty)?.buttonAction = buttonAction
        containerView?.findViewById<GuestsAppAlbumLayout>(R.id.layout_album)?.buttonAction = buttonAction
    }

    fun setButtonTitle(buttonTitle: String?) {
        this.buttonTitle = buttonTitle
        containerView?.findViewById<GuestsAppEmptyLayout>(R.id.layout_empty)?.buttonTitle = this.buttonTitle
        containerView?.findViewById<GuestsAppAlbumLayout>(R.id.layout_album)?.buttonTitle = this.buttonTitle

    }

    /**
     * After this call exactly one of the two layouts is shown: true shows the empty layout and
     * hides the album, false does the reverse.
     */
    fun setEmptyVisibility(visible: Boolean) {
        emptyVisible = visible
        containerView.findViewById<GuestsAppEmptyLayout>(R.id.layout_empty)
            .setVisibleOrGone(emptyVisible)
        containerView.findViewById<GuestsAppAlbumLayout>(R.id.layout_album)
            .setVisibleOrGone(!emptyVisible)
    }

    /**
     * A null text changes neither layout, so the previous background and logo stay. A non-null
     * string becomes both the empty layout's background and the album's logo.
     */
    fun setDescription(text: String?) {
        description = text
        text?.let {
            containerView?.findViewById<GuestsAppEmptyLayout>(R.id.layout_empty)?.loadBackground(it)
            containerView?.findViewById<GuestsAppAlbumLayout>(R.id.layout_album)?.setLogoUrl(it)
        }
    }

    fun setErrorAction(action: (() -> Unit)?) {
        containerView?.findViewById<StateCardErrorLayout>(R.id.error)?.action = action
    }

    /**
     * The listener goes to the adapter of the album layout. If that layout or its adapter is
     * absent, the listener is dropped.
     */
    fun setAlbumItemClickListener(listener: ((String) -> Unit)?) {
        containerView?.findViewById<GuestsAppAlbumLayout>(R.id.layout_album)?.adapter?.onItemClick = listener
    }

    private var buttonAction: (() -> Unit)? = null
    private var description: String? = null
    private var title: String? = null
    private var subtitle: String? = null
    private var buttonTitle: String? = null
    /**
     * Until the first setter call, state is Loading and emptyVisible is true.
     */
    private var state: ViewState = ViewState.Loading
    private var emptyVisible: Boolean = true

    fun setState(value: ViewState) {
        state = value
        containerView.findViewById<BetterViewAnimator>(R.id.view_animator).state = state
    }

    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        containerView?.findViewById<GuestsAppEmptyLayout>(R.id.layout_empty)?.subtitle = this.subtitle
        containerView?.findViewById<GuestsAppAlbumLayout>(R.id.layout_album)?.subtitle = this.subtitle
    }

    fun setTitle(title: String?) {
        this.title = title
        containerView?.findViewById<GuestsAppEmptyLayout>(R.id.layout_empty)?.title = this.title
        containerView?.findViewById<GuestsAppAlbumLayout>(R.id.layout_album)?.title = this.title
    }
}
