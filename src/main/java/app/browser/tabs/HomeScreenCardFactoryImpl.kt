/*
 * Binds each home-screen card holder to its own view model and loads a card's content only once
 * that card is visible. bindViewHolder picks a bind method by holder type. Each bind method
 * subscribes the holder to its view model's state and card events, sets a loader that resets the
 * state to Empty and then fetches, and registers the holder, its state and its loader in cards
 * through addCard. A loader runs only while its card's state is Loading and the card lies before
 * position or its top is below threshold. Signals from the shared view model, subscribed in close,
 * walk cards again; link taps are posted there as events.
 */
package app.browser.tabs

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import checklist.entity.ChecklistItemEntity
import app.cardlayout.binding.CardViewHolder
import app.cardlayout.binding.bind
import app.cards.select.state.dresses.holder.bindCard
import app.guests.card.album.bind
import app.home.cards.keepsearching.holders.CategoriesCardViewHolder
import app.home.cards.keepsearching.holders.bind
import app.homescreen.cards.promo.view.bind
import app.homescreen.cards.review.view.bind
import app.websites.holder.bind
import deals.card.viewholder.bind
import defaultcard.holder.bind
import getstarted.card.holder.bind
import guestlist.card.holder.bind
import n.a.h.d0.u.b1.e.d.recommended.view.bind
import net.wellavik.checklist.card.ui.bind
import net.wellavik.checklist.card.ui.deleteAndRefresh
import quanelix.holder.bind
import vendors.card.bindVendorsCard
import app.ui.util.getAbsoluteYCoordinate
import homescreen.recommended.RecommendedVendorItemEntity
import n.a.e.c.searchvendor.SearchedVendorItemEntity
import app.cards.select.state.CardViewModel
import net.wellavik.checklist.card.ui.CheckListCardViewHolder
import net.wellavik.checklist.card.viewmodel.CheckListCardViewModel
import deals.card.viewholder.DealsSectionViewHolder
import app.dresses.deals.viewmodel.DealsCardViewModel
import app.cards.select.state.dresses.holder.DressesCardViewHolder
import dresses.card.viewmodel.DressesCardViewModel
import guestlist.card.holder.GuestCardViewHolder
import app.guests.card.viewmodel.GuestListCardViewModel
import app.guests.card.album.GuestsAppAlbumViewHolder
import app.home.cards.guests.viewmodel.GuestsCardViewModel
import vendors.keepsearching.KeepSearchingVendorsCardViewModel
import vendors.card.VendorsCardViewHolder
import n.a.h.d0.u.b1.e.d.h.vendorcard.VendorCardViewModel
import n.a.h.d0.u.b1.e.d.recommended.view.VendorCardSectionViewHolder
import app.pelranix.card.viewmodel.RecommendedVendorsCardViewModel
import app.registry.card.viewmodel.RegistryCardViewModel
import app.homescreen.cards.review.view.ReviewCardViewHolder
import app.homescreen.cards.review.viewmodel.ReviewCardViewModel
import app.homescreen.cards.promo.view.PromoCardViewHolder
import rewardcard.viewmodel.RewardCardViewModel
import getstarted.card.holder.GetStartedCardViewHolder
import garvito.viewmodel.RealWeddingShareCardViewModel
import defaultcard.holder.DefaultCardViewHolder
import shopcard.viewmodel.ShopCardViewModel
import quanelix.holder.ToolsStatsCardViewHolder
import app.tools.stats.viewmodel.ToolsStatsCardViewModel
import app.websites.holder.WebsitesViewHolder
import app.websites.card.viewmodel.WebsitesCardViewModel
import app.ui.base.SharedViewModel
import app.ui.base.SingleEvent
import app.ui.base.ViewState

/**
 * Because this is a data class, equals, hashCode and toString cover only the constructor values,
 * so position and cards are left out. Every subscription below is tied to owner, so LiveData drops
 * it when owner's lifecycle is destroyed.
 */
data class HomeScreenCardFactoryImpl(
    val owner: LifecycleOwner,
    private val sharedViewModel: SharedViewModel,
    val shopCardViewModel: ShopCardViewModel,
    val realWeddingShareCardViewModel: RealWeddingShareCardViewModel,
    val rewardCardViewModel: RewardCardViewModel,
    val guestsAppViewModel: GuestsCardViewModel,
    val guestListViewModel: GuestListCardViewModel,
    val dealsCardViewModel: DealsCardViewModel,
    val registryCardViewModel: RegistryCardViewModel,
    val reviewCardViewModel: ReviewCardViewModel,
    val dressesViewModel: DressesCardViewModel,
    val recommendedViewModel: RecommendedVendorsCardViewModel,
    val keepSearchingViewModel: KeepSearchingVendorsCardViewModel,
    val checkListViewModel: CheckListCardViewModel,
    val websitesViewModel: WebsitesCardViewModel,
    val toolsStatsViewModel: ToolsStatsCardViewModel,
    val myVendorViewModel: VendorCardViewModel
) : BrowserLauncher {

    /**
     * Adapter position before which every card counts as visible, whatever its coordinates;
     * isVisible and threshCheck read it.
     */
    private var position: Int = 0

    // A card counts as visible while its top lies within 30% beyond this reference value
    private val threshold by lazy { sharedViewModel.currentIndex.let { it + (0.3 * it) } }
    /**
     * Each entry holds a holder, that card's state and the loader to run once it is visible.
     * runIfVisible finds an entry here by its loader, and each holder has at most one entry.
     */
    private val cards by lazy { mutableListOf<Triple<RecyclerView.ViewHolder, MutableLiveData<SingleEvent<ViewState>>, () -> Unit>>() }

    /* On HomeScreen Events */

    override fun setPosition(position: Int) {
        // The value is only stored; cards already registered are not checked again until the next
        // visibility signal or bind.
        this.position = position
    }

    override fun warmUp() {
        // Drops every registered card, so no visibility, reload or login signal reaches a holder
        // until bindViewHolder binds it again.
        cards.clear()
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Branches are tested in order and the first matching type wins; a holder of none of these
        // types stays unbound, because the when has no else branch.
        when (viewHolder) {
            is DefaultCardViewHolder -> bindDefault(viewHolder)
            is GetStartedCardViewHolder -> bindGetStarted(viewHolder)
            is PromoCardViewHolder -> bindPromo(viewHolder)
            is ReviewCardViewHolder -> bindReview(viewHolder)
            is GuestsAppAlbumViewHolder -> bindGuestsApp(viewHolder)
            is GuestCardViewHolder -> bindGuestList(viewHolder)
            is DealsSectionViewHolder -> bindDeals(viewHolder)
            is CardViewHolder -> bindRegistry(viewHolder)
            is DressesCardViewHolder -> bindDresses(viewHolder)
            is VendorCardSectionViewHolder -> bindRecommended(viewHolder)
            is CategoriesCardViewHolder -> bindKeepSearching(viewHolder)
            is CheckListCardViewHolder -> bindCheckList(viewHolder)
            is WebsitesViewHolder -> bindWebsites(viewHolder)
            is VendorsCardViewHolder -> bindVendors(viewHolder)
            is ToolsStatsCardViewHolder -> bindToolsStats(viewHolder)
        }
    }

    override fun launchUrlWithSession(url: String, secondaryTitle: String?) {
        // The title is posted before the URL; launchUrl below differs only in posting the URL on
        // primaryTextEvent instead of secondaryTextEvent.
        if (secondaryTitle != null) sharedViewModel.title.postValue(secondaryTitle)
        sharedViewModel.secondaryTextEvent.postValue(SingleEvent(url))
    }

    override fun launchUrl(url: String, secondaryTitle: String?) {
        if (secondaryTitle != null) sharedViewModel.title.postValue(secondaryTitle)
        sharedViewModel.primaryTextEvent.postValue(SingleEvent(url))
    }

    override fun trackCustomEvent(event: String, action: String?, checklistName: String?) {
        // A null action or checklist name becomes an empty string, so observers always get three
        // non-null strings; for example ("open", null, null) is posted as ("open", "", "").
        sharedViewModel.textTriple.postValue(Triple(event, action ?: "", checklistName ?: ""))
    }

    override fun close() {
        // Subscribes the four shared signals that drive the card list; no signal reaches a card
        // until this has run. The same Observer objects are passed on every call, and LiveData
        // does not add an observer twice for the same owner.
        with(sharedViewModel) {
            visible.observe(owner, onVisibilityChanged)
            loading.observe(owner, onGuestAppState)
            enabledState.observe(owner, onGuestAppInstalled)
            booleanLiveData.observe(owner, onUserLogged)
        }
    }

    /* API */

    fun postSearch(value: String) {
        // Posts the click tracking value of a carousel item from the keep-searching or recommended
        // card.
        sharedViewModel.subtitle.postValue(value)
    }

    fun postText(text: String) {
        // Posts the website link that the websites card copies.
        sharedViewModel.searchLiveData.postValue(text)
    }

    private val onVisibilityChanged = Observer<Boolean> {
        // Runs on every change, whatever the Boolean is, and checks each registered card again
        // with its current height and absolute top.
        cards.forEach {
            val viewHolder = it.first
            // Holders that the adapter no longer lays out report NO_POSITION and are skipped.
            if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@forEach
            runIfVisible(viewHolder.itemView.height, viewHolder.itemView.getAbsoluteYCoordinate(), viewHolder.adapterPosition, it.third)
        }
    }

    private val onGuestAppState = Observer<Boolean> {
        // Puts every card back into Loading, whatever the Boolean is, which arms each loader
        // again; the next visibility check then fetches the cards that are visible.
        cards.forEach { it.second.value = SingleEvent(ViewState.Loading) }
    }

    /**
     * Only a true value acts: each guests-app album card reloads at once through its loader, with
     * no visibility or Loading check.
     */
    private val onGuestAppInstalled = Observer<Boolean> { isGuestAppInstalled ->
        if (isGuestAppInstalled) cards.filter { it.first is GuestsAppAlbumViewHolder }.forEach { it.third() }
    }

    /**
     * On every change the keep-searching selection is cleared and the checklist is expanded only
     * for a logged-in user; other holders are left as they are.
     */
    private val onUserLogged = Observer<Boolean> { isUserLogged ->
        cards.forEach {
            val holder = it.first
            when (holder) {
                is CategoriesCardViewHolder -> {
                    holder.selectedCategory = null
                }
                is CheckListCardViewHolder -> holder.setExpanded(isUserLogged)
            }
        }
    }

    /* Private */

    /**
     * Runs [binder] when the card at [pos] is visible and its current state is still [ViewState.Loading].
     */
    private fun runIfVisible(height: Int, top: Int, pos: Int, binder: () -> Unit) {
        // The state is found by the identity of binder, and each bind call creates a new loader,
        // so only the entry from the latest bind matches. With no match or no value the content is
        // null.
        val sourceEvents = cards.firstOrNull { it.third === binder }?.second?.value
        // Null is not Loading, so an unmatched or empty state never triggers binder. Each loader
        // sets Empty before it fetches, so later checks skip it until something sets Loading
        // again.
        if (isVisible(height, top, pos) && isDefaultState(sourceEvents?.content)) binder()
    }

    private fun threshCheck(index: Int) {
        // Only indices before position qualify, and for them isVisible is always true, so only the
        // Loading state decides; if no card has that index the method returns without doing
        // anything.
        if (index < position) {
            val mapper = cards.firstOrNull { it.first.adapterPosition == index } ?: return
            val viewHolder = mapper.first
            runIfVisible(viewHolder.itemView.height, viewHolder.itemView.getAbsoluteYCoordinate(), viewHolder.adapterPosition, mapper.third)
        }
    }

    /**
     * For example, with position 3 a card at index 1 is visible at once. With threshold 1300.0, a
     * card at index 5 is visible when its height is above 0 and its top is 1200, but not when its
     * top is 1400 or its height is 0.
     */
    private fun isVisible(height: Int, top: Int, pos: Int) = pos < position || (height > 0 && top < threshold)

    /**
     * Only Loading counts; Empty, every other state and null give false.
     */
    private fun isDefaultState(state: ViewState?) = ViewState.Loading == state

    /**
     * Registers the card and runs [observer] as soon as the card is visible, once now and once after the next layout.
     */
    private fun RecyclerView.ViewHolder.addCard(view: View, position: Int, state: MutableLiveData<SingleEvent<ViewState>>, observer: () -> Unit) {
        // The card must be in the list before the checks below, because they read its state from cards.
        // Here position is the parameter and shadows the property.
        cards.removeAll { it.first === this }
        // Removing by identity first keeps at most one entry per holder when a recycled holder is
        // bound again.
        cards += Triple(this, state, observer)
        // Cards before position can load at once, without waiting for layout.
        threshCheck(position)
        // The check is posted so that it runs after the next layout pass, when the view has real
        // coordinates; a view whose height is still zero then is skipped here and left to later
        // visibility signals.
        view.post { view.takeIf { it.height > 0 }?.let { runIfVisible(it.height, it.getAbsoluteYCoordinate(), position, observer) } }
    }

    fun <T> CardViewModel<T>.observe(action: Observer<SingleEvent<T>>) {
        // Removing every observer this owner holds on the LiveData means a rebind replaces the
        // previous holder's observer instead of adding another, so only the most recently bound
        // holder receives events. The observe helpers below follow the same pattern.
        cardEvents.removeObservers(owner)
        cardEvents.observe(owner, action)
    }

    fun KeepSearchingVendorsCardViewModel.observeVendors(action: Observer<SingleEvent<List<SearchedVendorItemEntity>>>) {
        vendors.removeObservers(owner)
        vendors.observe(owner, action)
    }

    fun RecommendedVendorsCardViewModel.observeRecommendedVendors(action: Observer<SingleEvent<List<RecommendedVendorItemEntity>>>) {
        vendors.removeObservers(owner)
        vendors.observe(owner, action)
    }

    fun DealsCardViewModel.observeCounter(action: Observer<SingleEvent<Int>>) {
        counter.removeObservers(owner)
        counter.observe(owner, action)
    }

    fun WebsitesCardViewModel.observeLoading(action: Observer<SingleEvent<Boolean>>) {
        loading.removeObservers(owner)
        loading.observe(owner, action)
    }

    fun CardViewModel<*>.observeState(action: Observer<SingleEvent<ViewState>>) {
        // Every bind method uses this, so a view model's state drives only its latest holder.
        state.removeObservers(owner)
        state.observe(owner, action)
    }

    fun CheckListCardViewModel.observeChecks(action: Observer<SingleEvent<ChecklistItemEntity>>) {
        itemsState.removeObservers(owner)
        itemsState.observe(owner, action)
    }

    /* Observers */

    private fun bindCheckList(holder: CheckListCardViewHolder) {
        // This loader shows the pattern every bind method follows: it sets Empty and then calls
        // get(). The same lambda is the holder's retry action and the key that addCard and
        // runIfVisible use to find the card.
        checkListViewModel.apply {

            /* Subscriptions */

            observeState(Observer { event -> event?.handle { holder.setState(it) } })
            // Each card event binds the holder again, with callbacks for updating an item and for
            // opening an item, the button and the action link.
            observe(Observer { event ->
                event?.handle { card ->
                    holder.bind(card, { item -> updateItem(item) }, { url -> launchUrl(url) }, { launchUrl(card.buttonUrl) }, { launchUrl(card.actionUrl) })
                }
            })
            // A completed task leaves the card; one that failed to update is shown unchecked again.
            observeChecks(Observer { event -> event?.handle { if (it.completed) holder.deleteAndRefresh(it.id) else holder.refresh() } })

            /* Lifecycle */

            val errorAction: () -> Unit = {
                state.value = SingleEvent(ViewState.Empty)
                get()
            }

            // The retry action and the loader are the same lambda, so a retry also goes through
            // the Empty-then-fetch reset.
            holder.setErrorAction(errorAction)
            // The holder's adapter position serves both as the check position and as the index into
            // cards.
            holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
        }
    }

    private fun bindDeals(holder: DealsSectionViewHolder) {
        dealsCardViewModel.apply {

            /* Subscriptions */

            observeState(Observer { event -> event?.handle { holder.setState(it) } })

            observe(Observer { event ->
                event?.handle { card ->
                    holder.bind(card, {
                        // The title is set synchronously, before onDealSelected, so it is already
                        // in place when the selection is handled.
                        sharedViewModel.title.value = holder.trackingEvent
                        onDealSelected(it)
                    }, { launchUrl(card.actionUrl) })
                }
            })

            /* Lifecycle */

            val errorAction: () -> Unit = {
                state.value = SingleEvent(ViewState.Empty)
                get()
            }

            holder.setErrorAction(errorAction)
            // A counter event removes a deal from the holder and gives it a callback that calls
            // get() to fetch the card again.
            observeCounter(Observer { event -> event?.handle { holder.removeDeal(it) { get() } } })
            holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
        }
    }

    private fun bindDresses(holder: DressesCardViewHolder) = dressesViewModel.run {

        /* Subscriptions */

        observeState(Observer { event -> event?.handle { holder.setState(it) } })
        // There are three link callbacks: the dresses link, the button link and any URL the holder
        // passes back.
        observe(Observer { event -> event?.handle { card -> holder.bindCard(card, { launchUrl(card.dressesLink) }, { launchUrl(card.buttonLink) }) { url -> launchUrl(url) } } })

        /* Lifecycle */

        val errorAction: () -> Unit = {
            state.value = SingleEvent(ViewState.Empty)
            get()
        }

        holder.setErrorAction(errorAction)
        holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
    }

    private fun bindGuestList(holder: GuestCardViewHolder) = guestListViewModel.run {

        /* Subscriptions */

        observeState(Observer { event -> event?.handle { holder.setState(it) } })

        // linkUrl is the only link this card opens.
        observe(Observer { event ->
            event?.handle { card ->
                holder.bind(card) { launchUrl(card.linkUrl) }
            }
        })

        /* Lifecycle */

        val errorAction: () -> Unit = {
            state.value = SingleEvent(ViewState.Empty)
            get()
        }

        holder.setErrorAction(errorAction)
        holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
    }

    private fun bindGuestsApp(holder: GuestsAppAlbumViewHolder) = guestsAppViewModel.run {

        /* Subscriptions */

        observeState(Observer { event -> event?.handle { holder.setState(it) } })
        observe(Observer { event ->
            event?.handle { card ->
                holder.bind(card, sharedViewModel.enabledState.value ?: false) { launchUrl(card.linkUrl) }
                // The album item listener is set again on every card event.
                holder.setAlbumItemClickListener { url -> launchUrl(url) }
            }
        })

        /* Lifecycle */

        val errorAction: () -> Unit = {
            state.value = SingleEvent(ViewState.Empty)
            loadGuests(sharedViewModel.enabledState.value ?: false)
        }
        // Unlike the other cards, this loader fetches through loadGuests with the current
        // installed flag; onGuestAppInstalled runs this same loader.
        holder.setErrorAction(errorAction)
        holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
    }

    private fun bindKeepSearching(holder: CategoriesCardViewHolder) = keepSearchingViewModel.run {

        /* Subscriptions */

        observeState(Observer { event -> event?.handle { holder.state = it } })

        // Thumb taps select a vendor and scroll the carousel back to the start. Item taps post the
        // item's click tracking value, when there is one, and then open its URL under the card
        // title.
        observe(Observer { event ->
            event?.handle { card ->
                holder.bind(card, { launchUrl(card.actionUrl, holder.cardTitle) }, { get() }, { url -> launchUrl(url) }, { categoryId, thumbId ->
                    selectVendor(thumbId, categoryId)
                    holder.scrollToPosition(0)
                }, { item ->
                    item.trackingParams?.click?.trackL?.let { postSearch(it) }
                    launchUrl(item.url, holder.cardTitle)
                })
            }
        })

        // Each new vendor list replaces the holder's items, which are then refreshed.
        observeVendors(Observer { event -> event?.handle { holder.setItems(it); holder.refreshItems() } })

        /* Lifecycle */

        val errorAction: () -> Unit = {
            state.value = SingleEvent(ViewState.Empty)
            holder.scrollToPosition(0)
            get()
        }

        // This loader also scrolls back to the start before it fetches, so a reload begins at the
        // first item.
        holder.setErrorAction(errorAction)
        holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
    }

    private fun bindVendors(holder: VendorsCardViewHolder) = myVendorViewModel.run {

        /* Subscriptions */

        observeState(Observer { event -> event?.handle { holder.setState(it) } })

        // ctlButtonUrl is the only link this card opens.
        observe(Observer { event ->
            event?.handle { card ->
                holder.bindVendorsCard(card) { launchUrl(card.ctlButtonUrl) }
            }
        })

        /* Lifecycle */

        val errorAction: () -> Unit = {
            state.value = SingleEvent(ViewState.Empty)
            get()
        }

        holder.setErrorAction(errorAction)
        holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
    }

    private fun bindRecommended(holder: VendorCardSectionViewHolder) = recommendedViewModel.run {

        /* Subscriptions */

        observeState(Observer { event -> event?.handle { holder.state = it } })

        // Works like the keep-searching card, but a selection goes through selectThumb.
        observe(Observer { event ->
            event?.handle { card ->
                holder.bind(card, { launchUrl(card.actionUrl) }, { get() }, { categoryId, thumbId ->
                    selectThumb(thumbId, categoryId)
                    holder.scrollToPosition(0)
                }, { item ->
                    item.trackingParams?.click?.trackL?.let { postSearch(it) }
                    launchUrl(item.url, holder.cardTitle)
                })
            }
        })

        // New recommended vendors replace the items, and the carousel is then refreshed.
        observeRecommendedVendors(Observer { event -> event?.handle { holder.setItems(it); holder.refreshCarousel() } })

        /* Lifecycle */

        val errorAction: () -> Unit = {
            state.value = SingleEvent(ViewState.Empty)
            holder.scrollToPosition(0)
            get()
        }

        holder.setErrorAction(errorAction)
        holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
    }

    private fun bindRegistry(holder: CardViewHolder) = registryCardViewModel.run {

        /* Subscriptions */

        observeState(Observer { event -> event?.handle { holder.setState(it) } })

        // Opens card.url with the holder's card title as the secondary title.
        observe(Observer { event ->
            event?.handle { card ->
                holder.bind(card) { launchUrl(card.url, holder.cardTitle) }
            }
        })

        /* Lifecycle */

        val errorAction: () -> Unit = {
            state.value = SingleEvent(ViewState.Empty)
            get()
        }

        holder.setErrorAction(errorAction)
        holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
    }

    private fun bindReview(holder: ReviewCardViewHolder) = reviewCardViewModel.run {

        /* Subscriptions */

        observeState(Observer { event -> event?.handle { holder.state = it } })

        // A rating opens the vendor's review page (card.link) with the rating appended. For example, if
        // link is "a?rating=" and the rating is 5, the URL is "a?rating=5".
        observe(Observer { event ->
            event?.handle { card ->
                holder.bind(card, { launchUrl(card.link + it) }, { launchUrl(card.link) })
            }
        })

        /* Lifecycle */

        val errorAction: () -> Unit = {
            state.value = SingleEvent(ViewState.Empty)
            get()
        }

        // From here on the bind methods differ mainly in their view model and in the link they
        // open.
        holder.setErrorAction(errorAction)
        holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
    }

    private fun bindPromo(holder: PromoCardViewHolder) = rewardCardViewModel.run {

        /* Subscriptions */

        observeState(Observer { event -> event?.handle { holder.state = it } })

        // Bound to the reward view model; card.url opens under the card title.
        observe(Observer { event ->
            event?.handle { card ->
                holder.bind(card) { launchUrl(card.url, holder.cardTitle) }
            }
        })

        /* Lifecycle */

        val errorAction: () -> Unit = {
            state.value = SingleEvent(ViewState.Empty)
            get()
        }

        holder.setErrorAction(errorAction)
        holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
    }

    private fun bindGetStarted(holder: GetStartedCardViewHolder) = realWeddingShareCardViewModel.run {

        /* Subscriptions */

        observeState(Observer { event -> event?.handle { holder.state = it } })

        // Bound to the real-wedding share view model; card.url opens with no secondary title.
        observe(Observer { event ->
            event?.handle { card ->
                holder.bind(card) { launchUrl(card.url) }
            }
        })

        /* Lifecycle */

        val errorAction: () -> Unit = {
            state.value = SingleEvent(ViewState.Empty)
            get()
        }

        holder.setErrorAction(errorAction)
        holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
    }

    private fun bindDefault(holder: DefaultCardViewHolder) = shopCardViewModel.run {

        /* Subscriptions */

        observeState(Observer { event -> event?.handle { holder.state = it } })

        // Bound to the shop view model; buttonUrl is the link this card opens.
        observe(Observer { event ->
            event?.handle { card ->
                holder.bind(card) { launchUrl(card.buttonUrl) }
            }
        })

        /* Lifecycle */

        val errorAction: () -> Unit = {
            state.value = SingleEvent(ViewState.Empty)
            get()
        }

        holder.setErrorAction(errorAction)

        holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
    }

    private fun bindToolsStats(holder: ToolsStatsCardViewHolder) = toolsStatsViewModel.run {

        /* Subscriptions */

        observeState(Observer { event -> event?.handle { holder.state = it } })

        // The holder's callback passes a URL and a second value, which is ignored.
        observe(Observer { event -> event?.handle { card -> holder.bind(card) { url, _ -> launchUrl(url) } } })

        /* Lifecycle */

        val errorAction: () -> Unit = {
            state.value = SingleEvent(ViewState.Empty)
            get()
        }

        holder.setErrorAction(errorAction)
        holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
    }

    private fun bindWebsites(holder: WebsitesViewHolder) = websitesViewModel.run {

        /* Subscriptions */

        observeState(Observer { event -> event?.handle { holder.state = it } })

        observe(Observer { event ->
            event?.handle { card ->
                // Copying puts the link on the clipboard (through the screen) and marks it copied.
                holder.bind(card, false, { launchUrl(card.linkUrl) }, { launchUrl(card.linkUrl) }, { launchUrl(card.editLinkUrl) }, { launchUrl(card.shareLinkUrl) }, {
                    holder.setCopied(true)
                    postText(card.linkUrl)
                })
            }
        })

        // Loading events switch the holder's loading display apart from its ViewState.
        observeLoading(Observer { event -> event?.handle { holder.setLoading(it) } })

        /* Lifecycle */

        val errorAction: () -> Unit = {
            state.value = SingleEvent(ViewState.Empty)
            get()
        }

        holder.setErrorAction(errorAction)
        // Like every card, this card is registered last, after its subscriptions and retry action
        // are in place, so any load that starts at once is observed.
        holder.addCard(holder.itemView, holder.adapterPosition, state, errorAction)
    }
}
