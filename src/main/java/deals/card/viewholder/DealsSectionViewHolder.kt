/*
 * Shows a titled section with a carousel of deal cards, and switches to a check-mark layout when
 * the section is empty. Views are looked up by id on every call, and a missing view is skipped
 * through the safe calls. The lazy adapter is attached in init, so later item and refresh calls
 * all reach the same adapter. Removing a deal takes two steps: the card is shown as checked, then
 * it is removed 500 ms later, and retryGetAction runs when the list becomes empty or the deal is
 * not found.
 */
package deals.card.viewholder


import app.styles.R
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.ViewIds
import app.ui.base.ViewState
import app.ui.util.RecyclerViewUtils
import deals.card.adapter.DealsCardAdapter
import kotlinx.android.extensions.LayoutContainer
import n.a.e.c.deals.DealItemEntity
import app.ui.util.setVisibleOrGone
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.factory.cards.deals.viewholder.layouts.DealsCheckMarkLayout
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout

class DealsSectionViewHolder(override val containerView: View, val trackingEvent: String) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Called by the view-all click listener set in init, and replaced by the binder on each bind.
     */
    var retryAction: (() -> Unit)? = null
    private var state: ViewState = ViewState.Loading
    private var empty = false
    val adapter by lazy { DealsCardAdapter() }

    init {
        // The lambda reads retryAction at click time, so the action can be assigned after
        // construction.
        containerView.findViewById<TextView>(ViewIds.txt_view_all)?.setOnClickListener { retryAction?.invoke() }
        containerView.findViewById<RecyclerView>(ViewIds.rv_deals)?.let {
            setupCarousel(it, adapter)
        }
    }

    fun setItems(items: List<DealItemEntity>) {
        adapter.setItems(items)
    }

    fun setOnItemSelected(onItemSelected: ((dealId: Int) -> Unit)?) {
        adapter.onItemSelected = onItemSelected
    }

    fun setState(value: ViewState) {
        state = value
        containerView.findViewById<BetterViewAnimator>(ViewIds.view_animator)?.state = state
    }

    fun setTitle(title: String?) {
        containerView.findViewById<TextView>(ViewIds.tv_title)?.text = title
    }

    fun setSubtitle(subtitle: String?) {
        containerView.findViewById<TextView>(ViewIds.tv_subtitle)?.text = subtitle
    }

    /**
     * true shows only the check-mark layout and hides the subtitle, the view-all link and the
     * carousel. false does the reverse.
     */
    fun setEmpty(empty: Boolean) {
        this.empty = empty
        containerView.findViewById<TextView>(ViewIds.tv_subtitle)?.setVisibleOrGone(!this.empty)
        containerView.findViewById<TextView>(ViewIds.txt_view_all)?.setVisibleOrGone(!this.empty)
        containerView.findViewById<RecyclerView>(ViewIds.rv_deals)?.setVisibleOrGone(!this.empty)
        containerView.findViewById<DealsCheckMarkLayout>(ViewIds.layout_check_mark)?.setVisibleOrGone(this.empty)
    }

    fun setErrorAction(action: (() -> Unit)?) {
        containerView.findViewById<StateCardErrorLayout>(ViewIds.error)?.action = action
    }

    fun refreshDeals() {
        adapter.notifyDataSetChanged()
    }

    fun removeDeal(dealId: Int, retryGetAction: () -> Unit) {
        val position = adapter.indexOfById(dealId)
        // If the deal has no laid-out row, for example an unknown id gives position -1, nothing
        // matches. Then neither the removal nor retryGetAction happens.
        when (val holder = containerView.findViewById<RecyclerView>(ViewIds.rv_deals)?.findViewHolderForLayoutPosition(position)) {
            is DealViewHolder -> {
                val deal = adapter.findById(dealId)

                if (deal != null) {
                    // Changes the shared entity itself, so the full refresh redraws the card as
                    // checked.
                    deal.isChecked = true
                    adapter.notifyDataSetChanged()

                    // Show the deal as checked for a moment before removing it
                    Handler().postDelayed({
                        // Runs 500 ms later, so the position is looked up again at that time.
                        val currentPosition = adapter.indexOfById(dealId)
                        adapter.removeById(dealId)
                        adapter.notifyItemRemoved(currentPosition)

                        // Once the last card is gone, the caller is asked to fetch deals again.
                        if (adapter.itemCount == 0) {
                            retryGetAction.invoke()
                        }
                    }, 500)
                } else {
                    retryGetAction.invoke()
                }
            }
        }
    }

    fun setupCarousel(recyclerView: RecyclerView, adapter: DealsCardAdapter) {
        recyclerView.run {

            // Inside run, this.adapter is the RecyclerView's property, set from the parameter of
            // the same name.
            this.adapter = adapter

            // The holder's row view supplies the context for reading the spacing dimension, which
            // RecyclerViewUtils then applies between items.
            val sidePadding = itemView.context.resources.getDimensionPixelSize(R.dimen.homescreen_carousel_spacing)
            RecyclerViewUtils.setItemSpacing(this, sidePadding)
        }
    }
}
