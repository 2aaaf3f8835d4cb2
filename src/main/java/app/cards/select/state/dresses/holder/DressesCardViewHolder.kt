/*
 * Owns one dresses card. It holds the header and counter texts, an All button, a browser button,
 * an error layout, a view animator driven by ViewState, and a carousel backed by a
 * DressesCardAdapter. Click listeners are installed once in init and call whichever callbacks are
 * assigned at tap time, so bindCard can replace them on every bind. Item changes go through the
 * adapter and show on screen only after refresh().
 */
package app.cards.select.state.dresses.holder


import app.styles.R
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.cards.select.state.dresses.DressesCardAdapter
import app.dresses.model.DressItemEntity
import app.di2.ViewIds
import app.ui.base.ViewState
import app.ui.util.addSpaceBetweenItems
import app.ui.util.setVisibleOrGone
import kotlinx.android.extensions.LayoutContainer
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout

class DressesCardViewHolder(
    override val containerView: View,
    val dressesListTrackingEvent: String,
    val dressClickTrackingEvent: String
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    /**
     * Starts as Loading and holds the last value passed to setState.
     */
    private var state: ViewState = ViewState.Loading
    /**
     * This is first touched in init, when the RecyclerView is set up, so the adapter is created
     * together with the holder.
     */
    private val adapter: DressesCardAdapter by lazy { DressesCardAdapter() }
    private var showAllButton: Boolean = false
    var onAllClick: (() -> Unit)? = null
    var onBrowserClick: (() -> Unit)? = null

    /**
     * Each view lookup is null-tolerant, so a layout missing one of these ids simply gets no
     * listener or adapter.
     */
    init {
        containerView.findViewById<TextView?>(ViewIds.txt_all_button)?.run {
            setOnClickListener {
                onAllClick?.invoke()
            }
        }
        containerView.findViewById<AppCompatButton?>(ViewIds.btn_browser)?.run {
            setOnClickListener {
                onBrowserClick?.invoke()
            }
        }
        containerView.findViewById<RecyclerView>(ViewIds.rv_dresses)?.run { setupRecycler(this, this@DressesCardViewHolder.adapter) }
    }

    /**
     * Appends a placeholder entry built from url. Like addItem and setItems, it is not visible
     * until refresh().
     */
    fun addEmptyItem(url: String) = addItem(DressItemEntity("empty", url, "", true))
    fun addItem(item: DressItemEntity) = adapter.addItem(item)
    fun setItems(items: List<DressItemEntity>) = adapter.setItems(items)

    /**
     * Redraws the whole carousel. Needed after addItem and setItems, because the adapter does not
     * notify itself.
     */
    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Spacing between items comes from a dimension resource and is converted to pixels using the
     * holder's context.
     */
    fun setupRecycler(recyclerView: RecyclerView, adapter: DressesCardAdapter) {
        recyclerView.adapter = adapter
        recyclerView.addSpaceBetweenItems(itemView.context.resources.getDimensionPixelSize(R.dimen.homescreen_carousel_spacing))
    }

    fun setItemClickListener(listener: ((String) -> Unit)?) {
        adapter.itemClickListener = listener
    }

    /**
     * Hands the action to the error layout, if the card has one. Passing null clears it.
     */
    fun setErrorAction(action: (() -> Unit)?) {
        containerView.findViewById<StateCardErrorLayout?>(ViewIds.error)?.run {
            this.action = action
        }
    }

    /**
     * A null counter text clears the counter view.
     */
    fun setCounterText(counterText: String?) {
        containerView.findViewById<TextView?>(ViewIds.txt_counter)?.run {
            text = counterText
        }
    }

    fun setTitleText(titleText: String?) {
        containerView.findViewById<TextView?>(ViewIds.tv_title)?.run {
            text = titleText
        }
    }

    fun setAllButtonVisible(show: Boolean) {
        showAllButton = show
        containerView.findViewById<TextView?>(ViewIds.txt_all_button)?.run {
            setVisibleOrGone(showAllButton)
        }
    }

    fun setAllText(title: String?) {
        containerView.findViewById<TextView?>(ViewIds.txt_all_button)?.run {
            text = title
        }
    }

    fun setBrowserText(title: String?) {
        containerView.findViewById<AppCompatButton?>(ViewIds.btn_browser)?.run {
            text = title
        }
    }


    /**
     * Refreshes straight away because onBindViewHolder applies the title to every row.
     */
    fun setAdapterTitle(addLinkTitle: String?) {
        adapter.title = addLinkTitle
        refresh()
    }

    /**
     * Forwards the state to the view animator, if present, which chooses what the card displays.
     */
    fun setState(value: ViewState) {
        state = value
        containerView.findViewById<BetterViewAnimator?>(ViewIds.view_animator)?.run {
            state = this@DressesCardViewHolder.state
        }
    }
}
