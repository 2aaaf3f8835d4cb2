/*
 * Builds the home screen's card list for a RecyclerView. Each string key in items picks a card
 * layout, and that layout ID doubles as the view type. onCreateViewHolder inflates that layout and
 * picks the matching holder, passing it config flags and tracking event names. Binding, setItems
 * and trackCard hand their work to the factory object, not to the holders. Cards that need to tell
 * the host screen something post into the LiveData fields of the lazily made output.
 */
package homescreen.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.talrolor.presentation.ui.R
import app.browser.tabs.BrowserLauncher
import net.wellavik.checklist.card.ui.CheckListCardViewHolder
import deals.card.viewholder.DealsSectionViewHolder
import app.cards.select.state.dresses.holder.DressesCardViewHolder
import guestlist.card.holder.GuestCardViewHolder
import app.guests.card.album.GuestsAppAlbumViewHolder
import app.home.cards.keepsearching.holders.CategoriesCardViewHolder
import n.a.h.d0.u.b1.e.d.recommended.view.VendorCardSectionViewHolder
import app.cardlayout.binding.CardViewHolder
import app.homescreen.cards.review.view.ReviewCardViewHolder
import app.homescreen.cards.promo.view.PromoCardViewHolder
import getstarted.card.holder.GetStartedCardViewHolder
import defaultcard.holder.DefaultCardViewHolder
import quanelix.holder.ToolsStatsCardViewHolder
import vendors.card.VendorsCardViewHolder
import app.websites.holder.WebsitesViewHolder

/**
 * items keeps the very list object passed to the constructor. setItems clears and refills it
 * instead of replacing it, so anyone else holding that list sees the new keys.
 */
class HomeScreenCardAdapter(val items: MutableList<String>, val factory: BrowserLauncher, val config: HomeScreenCardAdapterConfig) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken from the context of the first parent passed to onCreateViewHolder, then reused for
     * every later card.
     */
    lateinit var layoutInflater: LayoutInflater
    /**
     * Created on first use, by the host reading it or by a vendor card callback, so every holder
     * writes into one shared set of LiveData.
     */
    val output: HomeScreenCardAdapterOutput by lazy { HomeScreenCardAdapterOutput() }

    /**
     * Position is ignored here; only the holder is handed to the factory.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        factory.bindViewHolder(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        // viewType is a layout resource from getItemViewType, so it is inflated as is.
        // attachToRoot is false so the parent supplies layout params while RecyclerView does the
        // attaching.
        val view = layoutInflater.inflate(viewType, parent, false)

        // For example, key "deals" gives view_holder_deals_card, which builds a
        // DealsSectionViewHolder with the dealOptIn event name.
        return when (viewType) {
            R.layout.view_holder_shop_card -> DefaultCardViewHolder(view, config.isRetina)

            R.layout.view_holder_share_wedding_card -> GetStartedCardViewHolder(view)

            R.layout.view_holder_dresses_card -> DressesCardViewHolder(
                view,
                config.trackingEvents.dressesList,
                config.trackingEvents.dressClick
            )

            R.layout.view_holder_reward_card -> PromoCardViewHolder(
                view,
                config.trackingEvents.rewards,
                config.isRetina,
                config.isWideDensityScreen
            )

            R.layout.view_holder_guests_app_card -> GuestsAppAlbumViewHolder(
                view,
                config.trackingEvents.downloadGuestApp,
                config.isRetina
            )

            R.layout.view_holder_deals_card -> DealsSectionViewHolder(
                view,
                config.trackingEvents.dealOptIn
            )

            R.layout.view_holder_registry_card -> CardViewHolder(
                view,
                config.trackingEvents.registry,
                config.isRetina
            )

            R.layout.view_holder_review_card -> ReviewCardViewHolder(view)

            R.layout.view_holder_guest_list_card -> GuestCardViewHolder(view, config.isRetina)

            R.layout.view_holder_check_list_card -> CheckListCardViewHolder(
                view,
                config.trackingEvents.completeChecklist,
                config.trackingEvents.checklist
            ).apply {
                // Applied once when the holder is created, not on each bind.
                setExpanded(config.isUserLogged)
            }

            R.layout.view_holder_websites_card -> WebsitesViewHolder(
                view,
                config.isRetina,
                config.trackingEvents.weddingWebsite
            )

            // Both callbacks write to output: a search tap posts true as a plain signal, and a
            // team item tap posts the tapped item.
            R.layout.view_holder_my_vendor_card -> VendorsCardViewHolder(
                view,
                { output.openVendorSearch.value = true },
                {
                    output.openVendorTeamItem.value = it
                })

            // Both layouts share one holder type; getItemViewType produces only the _new layout,
            // for key "quaneLix".
            R.layout.view_holder_tools_stats_card, R.layout.view_holder_tools_stats_card_new -> ToolsStatsCardViewHolder(
                view,
                config.trackingEvents.summaryClick,
                config.trackingEvents.vendorsSummary,
                config.trackingEvents.budgetSummary,
                config.trackingEvents.checklistSummary,
                config.trackingEvents.guestsSummary
            )

            R.layout.view_holder_recommended_vendors_card -> {
                VendorCardSectionViewHolder(view, config.trackingEvents.recommendationClick)
            }

            // The callback posts the value it receives to openVendorSearchDialog.
            R.layout.view_holder_keep_searching_vendors_card -> {
                CategoriesCardViewHolder(
                    view,
                    config.trackingEvents.recommendationClick
                ) { vendor ->
                    output.openVendorSearchDialog.value = vendor
                }
            }

            else -> DefaultCardViewHolder(view, config.isRetina)
        }
    }

    override fun getItemCount() = items.size

    // The view type is the layout resource of the card that the item key stands for.
    override fun getItemViewType(position: Int): Int {
        // Unmatched keys get android.R.layout.test_list_item. onCreateViewHolder has no branch for
        // it, so such items inflate that platform layout and fall through to
        // DefaultCardViewHolder.
        return when (items[position]) {
            "downloadGuestApp" -> R.layout.view_holder_guests_app_card
            "registry" -> R.layout.view_holder_registry_card
            "tasks" -> R.layout.view_holder_check_list_card
            "guestList" -> R.layout.view_holder_guest_list_card
            "vendorsManager" -> R.layout.view_holder_my_vendor_card
            "quaneLix" -> R.layout.view_holder_tools_stats_card_new
            "contest" -> R.layout.view_holder_reward_card
            "website" -> R.layout.view_holder_websites_card
            "shop" -> R.layout.view_holder_shop_card
            "myDresses" -> R.layout.view_holder_dresses_card
            "venueRecommendations" -> R.layout.view_holder_recommended_vendors_card
            "deals" -> R.layout.view_holder_deals_card
            "keepSearching" -> R.layout.view_holder_keep_searching_vendors_card
            "garviTo" -> R.layout.view_holder_share_wedding_card
            "reviewVendor" -> R.layout.view_holder_review_card
            else -> android.R.layout.test_list_item
        }
    }

    /**
     * The constructor's list is changed in place, so getItemCount and getItemViewType read the new
     * keys at once.
     */
    fun setItems(items: Iterable<String>) {
        this.items.clear()
        this.items.addAll(items)
        factory.warmUp()
        factory.close()
    }

    /**
     * Only forwards the position to factory; the adapter keeps no record of it.
     */
    fun trackCard(position: Int) {
        factory.setPosition(position)
    }

    /**
     * Equality covers items, factory and config; layoutInflater and output are left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeScreenCardAdapter) return false
        if (items != other.items) return false
        if (factory != other.factory) return false
        if (config != other.config) return false
        return true
    }

    /**
     * Because items is mutable, setItems changes this hash, so an adapter kept in a hash set or
     * used as a map key can no longer be found after that call.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + factory.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeScreenCardAdapter(items=$items, factory=$factory, config=$config)"
    }
}
