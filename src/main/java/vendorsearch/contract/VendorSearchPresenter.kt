/*
 * Backs a vendor search screen as a ViewModel. Text pushed into searchQuery is debounced by 400 ms
 * and handled on the main thread, where it runs a name search through VendorSearchSource and
 * writes results, button visibilities and a progress flag into lazily created LiveData. The
 * contract properties at the end expose these LiveData under names that differ from their backing
 * fields. A selected vendor is sent through VendorDataSource by retry. refresh, scrollToTop, reset
 * and a successful add all end by posting a one-shot event on errorEvents, and every subscription
 * lives in one CompositeDisposable that is cleared with the ViewModel.
 */
package vendorsearch.contract

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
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

/**
 * allowAdding only seeds the flag exposed as isLoading, which retry forwards to the data source.
 */
class VendorSearchPresenter constructor(
    private val allowAdding: Boolean,
    private val searchVendorByNameUseCase: VendorSearchSource,
    private val addVendorUseCase: VendorDataSource
) : ViewModel(), VendorSearchContract {

    /**
     * Only selectCategory sets this. A non-empty search, retry, scrollToTop or a read of
     * selectedCategory made before that throws UninitializedPropertyAccessException.
     */
    private lateinit var vendorSearchCategory: VendorSearchCategory

    override val selectedCategory: VendorSearchCategory
        get() = vendorSearchCategory

    override fun selectCategory(category: VendorSearchCategory) {
        vendorSearchCategory = category
    }
    /**
     * Set through setRefreshing. When true, onVendorSelected also shows the vendor name and hides
     * the add button.
     */
    private var autoSelect: Boolean = false
    private var onVendorAdded: ((String) -> Unit)? = null
    private var onSearchTextAndUrl: ((String, String) -> Unit)? = null
    private var hasError: Boolean = false
    private var selectedVendor: SearchVendorItem? = null
    /**
     * onVendorSelected raises this and the next handled text lowers it, so exactly one text value
     * is dropped per selection.
     */
    private var ignoreText: Boolean = false
    /**
     * Link from the last successful search. refresh calls its listener only once this is set, and
     * nothing clears it.
     */
    private var pendingLink: String? = null
    private val disposables = CompositeDisposable()
    /**
     * Holds the in-flight name search so that a newer query can cancel it.
     */
    private var searchDisposable: Disposable? = null
    override val searchQuery: PublishSubject<String> = PublishSubject.create()

    /**
     * Example: typing a, ab and abc less than 400 ms apart gives one handleOnTextChanged call with
     * abc. The pipeline stays active until onCleared.
     */
    init {
        searchQuery
            .debounce(400, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleOnTextChanged(it) }
            .addTo(disposables)
    }

    private var onLinkOpen: ((String) -> Unit)? = null

    /**
     * Starts with an unconsumed false event, so observers have a value before clear posts true.
     */
    private val dismissEvent by lazy {
        MutableLiveData<ConsumableEvent<Boolean>>().apply {
            value = ConsumableEvent(false)
        }
    }

    private val finishEvent by lazy {
        MutableLiveData<ConsumableEvent<Boolean>>()
    }

    private val searchText by lazy {
        MutableLiveData<String>()
    }

    private val vendorItems by lazy {
        MutableLiveData<List<SearchVendorItem>>()
    }

    private val vendorName by lazy {
        MutableLiveData<String>()
    }

    private val progressVisible by lazy {
        MutableLiveData<Boolean>().apply {
            value = false
        }
    }

    /**
     * Starts at allowAdding. loadNextPage flips it, and retry sends its value as the hired
     * argument.
     */
    private val hired by lazy {
        MutableLiveData<Boolean>().apply {
            value = allowAdding
        }
    }

    private val addVisibility by lazy {
        MutableLiveData<Int>().apply {
            value = View.GONE
        }
    }

    private val vendorSelected by lazy {
        MutableLiveData<Boolean>().apply {
            value = false
        }
    }

    private val clearVisibility by lazy {
        MutableLiveData<Int>().apply {
            value = View.GONE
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
            // CompositeDisposable.remove also disposes the previous search, so results of an older
            // query cannot overwrite newer ones.
            searchDisposable?.let { disposables.remove(it) }
            searchText.setValue(text)
            // New text undoes a vendor filter before the add and clear visibilities are
            // recomputed.
            isFiltered.setValue(false)
            updateAddButton()
            updateClearButton()

            searchText.value
                ?.takeIf { it.isNotEmpty() }
                ?.let { queryText ->
                    isEmpty.setValue(true)
                    // isEmpty acts as the progress flag and stays true until this search emits.
                    // The category id is sent as a string.
                    searchDisposable = searchVendorByNameUseCase.searchVendors(
                            queryText,
                            vendorSearchCategory.categoryId.toString(),
                            SearchVendorResponse::class
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { result ->
                                when (result) {
                                    is Success -> showSearchResults(result.value)
                                    is Failure -> {
                                        // On failure the previous results stay in vendors, and the
                                        // error flag makes the clear button visible.
                                        setHasError(true)
                                        updateClearButton()
                                    }
                                }

                                // Hides progress after either outcome.
                                isEmpty.setValue(false)

                            }
                            .addTo(disposables)

                } ?: run {
                // Empty text starts no search and only hides progress, so any earlier results
                // remain in vendors.
                isEmpty.setValue(false)
            }
        }
    }


    override fun loadNextPage() {
        // The flag is toggled only when it holds a value, so true becomes false and false becomes
        // true.
        isLoading.value?.let { isLoading.setValue(!it) }
    }

    override fun retry() {
        // Does nothing until a vendor is selected. This call is not tracked by searchDisposable,
        // so new text does not cancel it.
        getSelectedVendor()?.let { selectedVendor ->
            isLoading.value
                ?.let { hired ->
                    addVendorUseCase.search(
                            selectedVendor.companyId,
                            vendorSearchCategory.categoryId.toString(),
                            hired,
                            SearchVendorAdded::class
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { result ->
                                if (result is Success) {
                                    // A failed add is ignored, so no finish event is posted.
                                    notifyVendorAdded(result.value)
                                }

                            }
                            .addTo(disposables)
                }
        }
    }

    private fun notifyVendorAdded(added: SearchVendorAdded) {
        // An empty URL skips the listener, but the finish event is still posted.
        if (added.url.isNotEmpty()) {
            getOnVendorAdded()?.invoke(added.url)
        }
        postFinishEvent()
    }

    private fun showSearchResults(response: SearchVendorResponse) {
        setHasError(false)
        updateClearButton()
        pendingLink = response.link.url
        // The results are followed by one empty item
        vendors.setValue(mutableListOf<SearchVendorItem>()
            .apply {
                addAll(response.items)
                // Example: three results give vendors four items, the last built from three empty
                // strings.
                add(SearchVendorItem("", "", ""))
            })
    }

    fun updateAddButton() {
        // Example: text ab with no vendor filter makes the button VISIBLE. Empty text, or the
        // filter set by onVendorSelected, makes it GONE.
        totalCount.setValue(when {
            searchText
                .value
                .isNullOrEmpty() || isFiltered.value == true -> View.GONE
            else -> View.VISIBLE
        })
    }

    private fun updateClearButton() {
        // Example: text ab is VISIBLE after a failed search and GONE after a successful one. Empty
        // text is always VISIBLE.
        resultCount.setValue(when {
            searchText
                .value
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
        // Each post is a fresh ConsumableEvent, so repeated true values can each be consumed once.
        finishEvent.setValue(ConsumableEvent(true))
    }

    override fun setTextListener(onTextAdded: ((String) -> Unit)?) {
        // The stored callback receives the URL of a successfully added vendor.
        onVendorAdded = onTextAdded
    }

    override fun setSearchListener(onSearchTextAndUrl: ((String, String) -> Unit)?) {
        this.onSearchTextAndUrl = onSearchTextAndUrl
    }

    override fun setQueryListener(onQueryLink: ((String) -> Unit)?) {
        // scrollToTop calls this with the selected category's URL.
        onLinkOpen = onQueryLink
    }

    fun getOnVendorAdded() = onVendorAdded

    fun getOnSearchTextAndUrl() = onSearchTextAndUrl

    fun getOnLinkOpen() = onLinkOpen

    override fun setRefreshing(refresh: Boolean) {
        autoSelect = refresh
    }

    override fun refresh() {
        // The listener gets the current text and the last search link only when both exist. The
        // finish event follows either way.
        pendingLink?.let {
            searchText
                .value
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

    override fun onVendorSelected(vendor: SearchVendorItem) {
        selectedVendor = vendor
        // Set even without autoSelect, so the next debounced text is dropped in both cases.
        ignoreText = true
        if (getAutoSelect()) {
            title.setValue(getSelectedVendor()?.name)
            isFiltered.setValue(true)
            updateAddButton()
        }
    }

    override fun clear() {
        dismissEvent.setValue(ConsumableEvent(true))
    }

    override fun onCleared() {
        // Disposes every subscription, including the debounced query pipeline, so later
        // searchQuery emissions go unhandled.
        disposables.clear()
    }

    override val closeEvents: MutableLiveData<ConsumableEvent<Boolean>> get() = dismissEvent

    override val errorEvents: MutableLiveData<ConsumableEvent<Boolean>> get() = finishEvent

    override val title: MutableLiveData<String> get() = vendorName

    override val isFiltered: MutableLiveData<Boolean> get() = vendorSelected

    /**
     * True while a name search is running, false otherwise.
     */
    override val isEmpty: MutableLiveData<Boolean> get() = progressVisible

    override val vendors: MutableLiveData<List<SearchVendorItem>> get() = vendorItems

    override val totalCount: MutableLiveData<Int> get() = addVisibility

    override val resultCount: MutableLiveData<Int> get() = clearVisibility

    override val isLoading: MutableLiveData<Boolean> get() = hired

    fun getAutoSelect() = autoSelect

}
