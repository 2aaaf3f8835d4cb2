/*
 * Holds one guest list card row and pushes values into its child views on demand. Each setter
 * looks up its view by id in containerView at call time and uses a safe call, so a layout lacking
 * that view skips the update while any flag field is still written. The action button's listener
 * is attached once at construction and calls whatever action is current, so setAction can be
 * called later during binding. Four status sections each have title, counter and visibility
 * setters; the guests visibility setter targets a separate container layout.
 */
package guestlist.card.holder

import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setVisibleOrGone
import app.di2.ViewIds
import app.ui.base.ViewState
import app.ui.util.loadUrl
import kotlinx.android.extensions.LayoutContainer
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.factory.cards.guestlist.viewholder.layouts.GuestListItemLayout
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout

/**
 * isCompact is fixed at construction and is read by the binder to choose the retina image URL over
 * the original one.
 */
class GuestCardViewHolder internal constructor(
    override val containerView: View,
    private val isCompact: Boolean
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Read at click time by the button listener, so null means a click does nothing.
     */
    private var action: (() -> Unit)? = null
    /**
     * These flags mirror the last value given to each visibility setter.
     */
    private var imageVisible = true
    private var imageUrl: String? = null
    private var gridMenuVisible = false
    private var guestsContainerVisible = false
    private var attendingVisible = false
    private var pendingVisible = false
    private var seatedVisible = false
    /**
     * Starts at Loading and is replaced only through setState.
     */
    private var state: ViewState = ViewState.Loading

    init {
        val btnAction = containerView.findViewById<Button>(ViewIds.btn_action)
        // The lambda reads the field when clicked, not its value at init, so later setAction calls
        // take effect without rebinding the listener.
        btnAction?.setOnClickListener { action?.invoke() }
    }

    /**
     * Returns the URL last passed to setImageUrl, including null; the binder uses it to decide
     * image visibility.
     */
    fun getImageUrl() = imageUrl

    fun getAction() = action

    fun setAction(action: (() -> Unit)?) {
        this.action = action
    }

    fun setActionText(text: String?) {
        val btnAction = containerView.findViewById<Button>(ViewIds.btn_action)
        btnAction?.text = text
    }

    fun setAttendingCounter(counter: String?) {
        val guestListItemLayout = containerView.findViewById<GuestListItemLayout>(ViewIds.layout_attending)
        guestListItemLayout?.counter = counter
    }


    fun setAttendingTitle(title: String?) {
        val guestListItemLayout = containerView.findViewById<GuestListItemLayout>(ViewIds.layout_attending)
        guestListItemLayout?.title = title
    }

    fun setAttendingVisible(visible: Boolean) {
        this.attendingVisible = visible
        val guestListItemLayout = containerView.findViewById<GuestListItemLayout>(ViewIds.layout_attending)
        guestListItemLayout?.setVisibleOrGone(attendingVisible)
    }

    fun setDescription(description: String?) {
        val tvDescription = containerView.findViewById<TextView>(ViewIds.txt_description)
        tvDescription?.text = description
    }

    /**
     * Guests, pending and seated setters take non-null text, whereas the attending ones accept
     * null.
     */
    fun setGuestsCounter(counter: String) {
        val guestNumber = containerView.findViewById<GuestListItemLayout>(ViewIds.layout_guests)
        guestNumber?.counter = counter
    }

    fun setGuestsTitle(title: String) {
        val guestPending = containerView.findViewById<GuestListItemLayout>(ViewIds.layout_guests)
        guestPending?.title = title
    }

    /**
     * Stores the state and passes it to the view animator; the stored copy is kept even when the
     * animator view is absent.
     */
    fun setState(state: ViewState) {
        this.state = state

        val viewAnimator = containerView.findViewById<BetterViewAnimator>(ViewIds.view_animator)
        viewAnimator?.state = state
    }

    fun setGuestsContainerVisible(visible: Boolean) {
        this.guestsContainerVisible = visible
        // Toggles the whole guests container, not the guests item layout itself.
        val layoutGuestsContainer = containerView.findViewById<LinearLayout>(ViewIds.layout_guests_container)
        layoutGuestsContainer?.setVisibleOrGone(guestsContainerVisible)
    }

    /**
     * Only forwards the action to the error layout; unlike setAction, nothing here is stored on
     * the holder.
     */
    fun setErrorAction(action: (() -> Unit)?) {
        val stateCardErrorLayout = containerView.findViewById<StateCardErrorLayout>(ViewIds.error)
        stateCardErrorLayout?.action = action
    }

    /**
     * A null URL is stored but loads nothing, so the view keeps whatever image it already held
     * until setImageVisible hides it; an empty string is still passed to loadUrl.
     */
    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl

        imageUrl?.let {
            val imgCard = containerView.findViewById<ImageView>(ViewIds.img_card)
            imgCard?.loadUrl(it)
        }
    }

    fun setImageVisible(visible: Boolean) {
        this.imageVisible = visible
        val imgCard = containerView.findViewById<ImageView>(ViewIds.img_card)
        imgCard?.setVisibleOrGone(imageVisible)
    }

    fun setGridMenuVisible(visible: Boolean) {
        this.gridMenuVisible = visible
        val gridMenu = containerView.findViewById<GridLayout>(ViewIds.grid_menu)
        gridMenu?.setVisibleOrGone(gridMenuVisible)
    }

    fun setPendingCounter(counter: String) {
        val guestPending = containerView.findViewById<GuestListItemLayout>(ViewIds.layout_pending)
        guestPending?.counter = counter
    }

    fun setPendingTitle(title: String) {
        val guestPending = containerView.findViewById<GuestListItemLayout>(ViewIds.layout_pending)
        guestPending?.title = title
    }

    fun setPendingVisible(visible: Boolean) {
        this.pendingVisible = visible
        val guestPending = containerView.findViewById<GuestListItemLayout>(ViewIds.layout_pending)
        guestPending?.setVisibleOrGone(pendingVisible)
    }

    fun setSeatedCounter(counter: String) {
        val guestPending = containerView.findViewById<GuestListItemLayout>(ViewIds.layout_seated)
        guestPending?.counter = counter
    }

    fun setSeatedTitle(title: String) {
        val guestPending = containerView.findViewById<GuestListItemLayout>(ViewIds.layout_seated)
        guestPending?.title = title
    }

    fun setSeatedVisible(visible: Boolean) {
        this.seatedVisible = visible
        val guestPending = containerView.findViewById<GuestListItemLayout>(ViewIds.layout_seated)
        guestPending?.setVisibleOrGone(seatedVisible)
    }

    fun setTitle(title: String?) {
        val tvTitle = containerView.findViewById<TextView>(ViewIds.tv_title)
        tvTitle?.text = title
    }

    fun isCompact() = isCompact
}
