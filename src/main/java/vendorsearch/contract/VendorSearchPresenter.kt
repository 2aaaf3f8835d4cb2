package vendorsearch.contract

import android.view.View
import d.r.o_2
import d.r.t_2
import app.events.model.ConsumableEvent
import net.talrolor.core.vendor.domain.search.VendorSearchSource
import vendor.data.VendorDataSource
import java.util.concurrent.TimeUnit
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.planner.features.vendor_search.models.SearchVendorAdded
import net.wellavik.planner.features.vendor_search.models.SearchVendorItem
import net.wellavik.planner.features.vendor_search.models.SearchVendorResponse
import net.wellavik.planner.features.vendor_search.models.VendorSearchCategory

class VendorSearchPresenter constructor(
    private val allowAdding: Boolean,
    private val searchVendorByNameUseCase: VendorSearchSource,
    private val addVendorUseCase: VendorDataSource
) : t_2(), VendorSearchContract {

    /**
     * Must be set before a non-empty search, retry or scrollToTop, since each reads it and a
     * lateinit read before assignment throws.
     */
    override lateinit var vendorSearchCategory: VendorSearchCategory
    private var autoSelect: Boolean = false
    private var onVendorAdded: ((String) -> Unit)? = null
    private var onSearchTextAndUrl: ((String, String) -> Unit)? = null
    private var hasError: Boolean = false
    private var selectedVendor: SearchVendorItem? = null
    private var ignoreText: Boolean = false
    private var pendingLink: String? = null
    private val disposables = i.b.a0.b()
    override val onTextChanged: i.b.i0.b<String> = i.b.i0.b.f0()

    init {
        // Every text change goes through handleOnTextChanged, and this subscription joins the
        // request subscriptions in disposables, which onCleared acts on.
        i.b.g0.a.a(
            onTextChanged
                .Z(400, TimeUnit.MILLISECONDS)
                .U(i.b.h0.a.b())
                .G(i.b.z.b.a.a())
                .Q { handleOnTextChanged(it) },
            disposables
        )
    }

    private var onLinkOpen: ((String) -> Unit)? = null

    private val dismissEvent by lazy {
        o_2<ConsumableEvent<Boolean>>().apply {
            m(ConsumableEvent(false))
        }
    }

    private val finishEvent by lazy {
        o_2<ConsumableEvent<Boolean>>()
    }

    private val searchText by lazy {
        o_2<String>()
    }

    private val vendorItems by lazy {
        o_2<List<SearchVendorItem>>()
    }

    private val vendorName by lazy {
        o_2<String>()
    }

    private val progressVisible by lazy {
        o_2<Boolean>().apply {
            m(false)
        }
    }

    private val hired by lazy {
        o_2<Boolean>().apply {
            m(allowAdding)
        }
    }

    private val addVisibility by lazy {
        o_2<Int>().apply {
            m(View.GONE)
        }
    }

    private val vendorSelected by lazy {
        o_2<Boolean>().apply {
            m(false)
        }
    }

    private val clearVisibility by lazy {
        o_2<Int>().apply {
            m(View.GONE)
        }
    }

    override fun reset() {
        postFinishEvent()
    }

    override fun scrollToTop() {
        getOnLinkOpen()?.invoke(vendorSearchCategory.url)
        postFinishEvent()
    }

    // Skips the first text change that follows a vendor selection
    private fun handleOnTextChanged(text: String) {
        if (ignoreText) {
            ignoreText = false
        } else {
            getSearchText().m(text)
            isFiltered().m(false)
            updateAddButton()
            updateClearButton()

            getSearchText().e()
                ?.takeIf { it.isNotEmpty() }
                ?.let { queryText ->
                    isEmpty().m(true)
                    i.b.g0.a.a(
                        searchVendorByNameUseCase(
                            queryText,
                            vendorSearchCategory.categoryId.toString(),
                            SearchVendorResponse::class
                        )
                            .t(i.b.h0.a.b())
                            .m(i.b.z.b.a.a())
                            .q { result ->
                                when (result) {
                                    is Success -> showSearchResults(result.value)
                                    is Failure -> {
                                        // Keeps the clear button visible even though text is
                                        // present.
                                        setHasError(true)
                                        updateClearButton()
                                    }
                                }

                                isEmpty().m(false)

                            },
                        disposables
                    )

                } ?: run {
                // Empty text sends no request, so no search is left pending.
                isEmpty().m(false)
            }
        }
    }


    override fun loadNextPage() {
        // Flips the stored flag, and does nothing while it holds no value.
        isLoading().e()?.let { isLoading().m(!it) }
    }

    override fun retry() {
        // Nothing is sent without a selected vendor or a stored hired value, and a failed request
        // posts no event.
        getSelectedVendor()?.let { selectedVendor ->
            isLoading().e()
                ?.let { hired ->
                    i.b.g0.a.a(
                        addVendorUseCase(
                            selectedVendor.companyId,
                            vendorSearchCategory.categoryId.toString(),
                            hired,
                            SearchVendorAdded::class
                        )
                            .t(i.b.h0.a.b())
                            .m(i.b.z.b.a.a())
                            .q { result ->
                                if (result is Success) {
                                    notifyVendorAdded(result.value)
                                }

                            },
                        disposables
                    )
                }
        }
    }

    private fun notifyVendorAdded(added: SearchVendorAdded) {
        // An empty url skips the listener, but the finish event is still posted.
        if (added.url.isNotEmpty()) {
            getOnVendorAdded()?.invoke(added.url)
        }
        postFinishEvent()
    }

    private fun showSearchResults(response: SearchVendorResponse) {
        setHasError(false)
        updateClearButton()
        // Kept for refresh(), which passes it on with the current search text.
        pendingLink = response.link.url
        // The results are followed by one empty item
        getVendors().m(mutableListOf<SearchVendorItem>()
            .apply {
                addAll(response.items)
                add(SearchVendorItem("", "", ""))
            })
    }

    fun updateAddButton() {
        // Hidden while the text is null or empty or a vendor is marked as filtered, shown
        // otherwise.
        getTotalCount().m(when {
            getSearchText()
                .e()
                .isNullOrEmpty() || isFiltered().e() == true -> View.GONE
            else -> View.VISIBLE
        })
    }

    private fun updateClearButton() {
        // Shown when the text is empty or the last search failed, hidden otherwise.
        getResultCount().m(when {
            getSearchText()
                .e()
                .isNullOrEmpty() || getHasError() -> View.VISIBLE
            else -> View.GONE
        })
    }

    fun getHasError() = hasError

    fun setHasError(hasError: Boolean) {
        this.hasError = hasError
    }

    fun getSelectedVendor() = selectedVendor

    private fun postFinishEvent() {
        finishEvent.m(ConsumableEvent(true))
    }

    override fun setTextListener(onTextAdded: ((String) -> Unit)?) {
        // Stored as onVendorAdded and called with the added vendor's url.
        onVendorAdded = onTextAdded
    }

    override fun setSearchListener(onSearchTextAndUrl: ((String, String) -> Unit)?) {
        this.onSearchTextAndUrl = onSearchTextAndUrl
    }

    override fun setQueryListener(onQueryLink: ((String) -> Unit)?) {
        onLinkOpen = onQueryLink
    }

    fun getOnVendorAdded() = onVendorAdded

    fun getOnSearchTextAndUrl() = onSearchTextAndUrl

    fun getOnLinkOpen() = onLinkOpen

    override fun setRefreshing(refresh: Boolean) {
        autoSelect = refresh
    }

    override fun refresh() {
        // The listener runs only when both a link and a search text exist; the finish event is
        // posted either way.
        pendingLink?.let {
            getSearchText()
                .e()
                ?.let { searchText ->
                    getOnSearchTextAndUrl()
                        ?.invoke(
                            searchText,
                            it
                        )
                }
        }
        postFinishEvent()
    }

    override fun onVendorSelected(vendor: SearchVendorItem?) {
        selectedVendor = vendor
        ignoreText = true
        // Without auto-select only the vendor and the skip flag are stored; title and filter stay
        // as they were.
        if (getAutoSelect()) {
            getTitle().m(getSelectedVendor()?.name)
            isFiltered().m(true)
            updateAddButton()
        }
    }

    override fun clear() {
        dismissEvent.m(ConsumableEvent(true))
    }

    override fun onCleared() {
        disposables.g()
    }

    override fun getCloseEvents(): o_2<ConsumableEvent<Boolean>> = dismissEvent

    /**
     * Returns finishEvent, posted by reset, scrollToTop, refresh and a successful add.
     */
    override fun getErrorEvents(): o_2<ConsumableEvent<Boolean>> = finishEvent

    fun getSearchText(): o_2<String> = searchText

    override fun getTitle(): o_2<String> = vendorName

    override fun isFiltered(): o_2<Boolean> = vendorSelected

    /**
     * Returns progressVisible, true while a search request is pending.
     */
    override fun isEmpty(): o_2<Boolean> = progressVisible

    override fun getVendors(): o_2<List<SearchVendorItem>> = vendorItems

    /**
     * Returns the add button visibility set by updateAddButton.
     */
    override fun getTotalCount(): o_2<Int> = addVisibility

    /**
     * Returns the clear button visibility set by updateClearButton.
     */
    override fun getResultCount(): o_2<Int> = clearVisibility

    /**
     * Backed by hired, which starts as allowAdding; loadNextPage flips it and retry sends it as
     * the hired flag.
     */
    override fun isLoading(): o_2<Boolean> = hired

    fun getAutoSelect() = autoSelect

}
