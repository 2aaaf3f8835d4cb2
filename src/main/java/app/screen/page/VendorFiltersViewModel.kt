/*
 * Backs a vendor filter screen by loading filter groups, tracking the user's selections and
 * turning them into a query map that is emitted as a one-shot event. The caller sets the query,
 * city ID and city first, because loadFilters builds its request from them. The response replaces
 * filterGroups and seeds the FAQ, price and capacity sets from items that arrive already selected.
 * After that, toggleItem keeps those sets in step with checkbox taps, and a location click posts
 * the built map at once. City and vendor searches each run as a Single that disposes the previous
 * request and writes its results into the location group or the vendors list, along with loading,
 * error and empty flags.
 */
package app.screen.page

import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers

import android.app.Application
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.common.refresh.Refreshable
import app.filters.FiltersCitiesEntity
import app.filters.FiltersCitiesRepository
import app.filters.FiltersExtendedRepository
import app.filters.VendorsByNameRepository
import app.tracking.AnalyticsTracker
import br.com.casamentos.launcher.R
import app.ui.base.BaseViewModel
import app.ui.base.SingleEvent
import app.common.state.ObservableList
import app.filters.model.FilterExpandedChild
import app.filters.model.FilterExpandedGroup
import app.filters.model.FiltersExpanded
import app.filters.model.FiltersExpandedMapper
import androidx.lifecycle.MutableLiveData
import com.squareup.picasso.Picasso
import net.wellavik.data.base.TrackingInfo
import net.wellavik.data.network.models.vendors.ProvidersCity
import net.wellavik.data.network.models.vendors.ProvidersVendor

class VendorFiltersViewModel(
    private val app: Application,
    private val analyticsUtils: AnalyticsTracker,
    private val getFiltersExtendedUseCase: FiltersExtendedRepository,
    private val getFiltersCitiesUseCase: FiltersCitiesRepository,
    private val filtersExpandedMapper: FiltersExpandedMapper,
    private val getFiltersVendorsUseCase: VendorsByNameRepository
) : BaseViewModel(app), Refreshable {

    val filtersError = MutableLiveData(false)
    val filtersLoading = MutableLiveData(false)
    val filterGroups = ObservableList<FilterExpandedGroup>()
    val vendors = ObservableList<ProvidersVendor>()
    /**
     * Carries the new selected state together with the row's views so an observer can restyle
     * them; it is posted, not set, so the update reaches observers asynchronously.
     */
    val checkedItem = MutableLiveData<Triple<Boolean, CheckBox, TextView>>()
    /**
     * Wrapped in SingleEvent so a finished filter map is meant to be handled once, not on every
     * re-observation.
     */
    val filtersResult = MutableLiveData<SingleEvent<HashMap<String, Any>>>()
    val filterValue = MutableLiveData<SingleEvent<String>>()
    val vendorUrl = MutableLiveData<SingleEvent<String>>()
    /**
     * Assigning null explicitly gives the LiveData a value, so an observer first receives null
     * before startLoading or resetLoadingFlags sets a real true or false.
     */
    val showLoading = MutableLiveData<Boolean>().apply { value = null }
    val vendorsLoading = MutableLiveData(false)
    val vendorsError = MutableLiveData(false)
    val citiesLoading = MutableLiveData(false)
    val citiesEmpty = MutableLiveData(false)
    val inputClear = MutableLiveData<String>()

    /**
     * These three are read only by buildQueryParams, so they must be set before loadFilters to
     * shape the request.
     */
    private var query: HashMap<String, Any>? = null
    private var cityId: String? = null
    private var city: ProvidersCity? = null
    /**
     * Held so that a new search can cancel the one still in flight; the same disposable is also
     * added to the shared disposables.
     */
    private var citiesDisposable: Disposable? = null
    private var vendorsDisposable: Disposable? = null

    /**
     * Sets, so selecting the same value twice or seeding it again from a response keeps a single
     * entry.
     */
    private val faqs = mutableSetOf<String>()
    private val priceRanges = mutableSetOf<String>()
    private val capacityRanges = mutableSetOf<String>()

    fun onVendorClicked(vendor: ProvidersVendor) {
        // A vendor without a URL still emits an event, with an empty string.
        vendorUrl.setValue(SingleEvent(vendor.url ?: ""))
    }

    /**
     * Keys are added only for non-empty selections; with faqs = {"a"} and nothing else selected,
     * the result is {"faqs": {"a"}}.
     */
    fun buildFilterMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        if (faqs.isNotEmpty()) {
            // The map holds snapshots of the sets, so later toggles do not change a map that was
            // already built.
            map["faqs"] = faqs.toMutableSet()
        }
        if (priceRanges.isNotEmpty()) {
            map["popularPriceRange"] = priceRanges.toMutableSet()
        }
        if (capacityRanges.isNotEmpty()) {
            map["capacityRange"] = capacityRanges.toMutableSet()
        }

        // Only the first selected location counts, and only if it has both a value and an extra value
        filterGroups.firstOrNull { it.visualType == FilterExpandedGroup.GroupVisualType.LOCATION }
            ?.let { group ->
                group.getItems()?.find { it.selected == true }?.let { selected ->
                    selected.value?.let {
                        // The value is only checked for null, but the map receives extraValue; if
                        // extraValue is null, the let returns early and no location key is
                        // written.
                        map["location"] = selected.extraValue ?: return@let
                    }
                }
            }

        filterGroups.firstOrNull { it.visualType == FilterExpandedGroup.GroupVisualType.CALENDAR }
            ?.let { group ->
                val calendarSelected = group.getItems()?.filter { it.selected == true }

                if (calendarSelected?.isNotEmpty() == true) {
                    // Null or empty values are dropped, but the key is still written when items
                    // are selected, so two selected days with empty values give "availability" =
                    // [].
                    map["availability"] =
                        calendarSelected.mapNotNull { it.value?.takeIf { value -> value.isNotEmpty() } }
                }
            }

        return map
    }



    fun showVendorsError(e: Throwable?) {
        println("FILTERS :: ${e?.localizedMessage}")
        // Clearing first means a failed search never leaves results from an earlier query on
        // screen.
        vendors.clear()
        vendorsLoading.setValue(false)
        vendorsError.setValue(true)
    }

    fun showVendors(list: List<ProvidersVendor>) {
        if (list.isNotEmpty()) {
            vendorsLoading.setValue(false)
            vendorsError.setValue(false)
            vendors.clear()
            vendors.addAll(list)
        } else {
            // An empty result is reported through the error path, so the UI shows the error state
            // rather than an empty list.
            showVendorsError(Throwable("vendors list is empty"))
        }
    }

    fun trackInfo(info: TrackingInfo?) {
        info?.let { analyticsUtils.trackPage(it) }
    }

    fun resetLoadingFlags() {
        showLoading.setValue(false)
        vendorsLoading.setValue(false)
        vendorsError.setValue(false)
    }

    fun applyCapacityFilter(item: FilterExpandedChild) {
        // Runs after toggleItem has flipped selected, so true here means the item was just
        // checked; an empty or null value is never added, and removing null on uncheck changes
        // nothing.
        if (item.selected == true) {
            item.value?.takeIf { it.isNotEmpty() }?.let {
                capacityRanges.add(it)
            }
        } else {
            capacityRanges.remove(item.value)
        }
    }

    /**
     * Same add and remove rules as the capacity filter, applied to the FAQ set.
     */
    fun applyFaqFilter(item: FilterExpandedChild) {
        if (item.selected == true) {
            item.value?.takeIf { it.isNotEmpty() }?.let {
                faqs.add(it)
            }
        } else {
            faqs.remove(item.value)
        }
    }

    /**
     * Same add and remove rules as the capacity filter, applied to the price set.
     */
    fun applyPriceFilter(item: FilterExpandedChild) {
        if (item.selected == true) {
            item.value?.takeIf { it.isNotEmpty() }?.let {
                priceRanges.add(it)
            }
        } else {
            priceRanges.remove(item.value)
        }
    }

    fun toggleItem(item: FilterExpandedChild, checkBox: CheckBox, title: TextView) {
        // A null selected state counts as unchecked, so null becomes true, true becomes false and
        // false becomes true.
        item.selected = item.selected != true

        when (item.type) {
            FilterExpandedChild.FilterChildType.PRICE -> applyPriceFilter(item)
            FilterExpandedChild.FilterChildType.CAPACITY -> applyCapacityFilter(item)
            FilterExpandedChild.FilterChildType.FAQS -> applyFaqFilter(item)
            else -> {
            }
        }

        // selected was assigned a non-null Boolean just above, so the !! cannot fail here.
        checkedItem.postValue(Triple(item.selected!!, checkBox, title))
    }

    fun onFilterItemClicked(item: FilterExpandedChild) {
        if (item.group.visualType == FilterExpandedGroup.GroupVisualType.LOCATION) {
            // Location behaves as a single choice: only the clicked item stays selected
            item.group.getItems()?.forEach { it.selected = it == item }
            // Location choices post the full filter map at once, while other item types only emit
            // their own value below.
            postFilters()
            return
        }
        filterValue.setValue(SingleEvent(item.value ?: ""))
    }

    fun searchCities(item: FilterExpandedChild, input: AppCompatAutoCompleteTextView) {

        // Only queries of two or more characters hit the network; shorter input resets the group
        // to its first row with no results.
        if (input.text.length > 1) {
            citiesLoading.setValue(true)
            // Disposing the previous search keeps a slower, older response from overwriting
            // results for newer text.
            citiesDisposable?.dispose()
            disposables.add(getFiltersCitiesUseCase.fetchCities(input.text.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<FiltersCitiesEntity>() {
                    override fun onError(th: Throwable) {
                        onCitiesError(item.group, th)
                    }

                    override fun onSuccess(result: FiltersCitiesEntity) {
                        onCitiesLoaded(item.group, result)
                    }
                }).also { citiesDisposable = it })
        } else {
            updateFilterGroup(item.group)
        }
    }

    fun searchVendors(inputVendor: AppCompatAutoCompleteTextView) {
        val query = inputVendor.text?.toString()

        // Uses the same two-character threshold as the city search; shorter or null text clears
        // the list and both flags without a request.
        if (query != null && query.length > 1) {
            vendorsLoading.setValue(true)
            val params = getFiltersVendorsUseCase.buildSearchParams(null, query)

            vendorsDisposable?.dispose()
            disposables.add(getFiltersVendorsUseCase.fetchVendorsByName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ProvidersVendor>>() {
                    override fun onError(th: Throwable) {
                        showVendorsError(th)
                    }

                    override fun onSuccess(vendors: List<ProvidersVendor>) {
                        showVendors(vendors)
                    }

                }).also { vendorsDisposable = it })
        } else {
            vendors.clear()
            vendorsLoading.setValue(false)
            vendorsError.setValue(false)
        }
    }

    // Keeps the group's first item (the search input) and appends the given results after it
    fun updateFilterGroup(
        group: FilterExpandedGroup,
        list: List<FilterExpandedChild> = ArrayList()
    ) {
        // The group must hold at least one item, because the first one is kept as the row above
        // the results; for example, [input, A, B] with list [C] becomes [input, C].
        val location = group.getItems()?.get(0)
        group.getItems()?.clear()
        group.getItems()?.add(location)
        group.getItems()?.addAll(list)
        // The group is written back at its own index so filterGroups observers see the change.
        filterGroups.set(filterGroups.indexOf(group), group)
    }

    fun setCityId(cityId: String?) {
        this.cityId = cityId
    }

    fun setCity(city: ProvidersCity?) {
        this.city = city
    }

    fun setQuery(query: HashMap<String, Any>?) {
        this.query = query
    }

    fun startLoading() {
        showLoading.setValue(true)
        vendorsLoading.setValue(false)
        vendorsError.setValue(false)
    }

    fun postFilters() {
        // postValue lets this run from any thread, and the map is built at call time, so it
        // reflects the selections made so far.
        filtersResult.postValue(SingleEvent(buildFilterMap()))
    }

    fun clearInput(view: View) {
        inputClear.postValue(null)
    }

    fun getApp() = app

    /**
     * The try only catches errors thrown while building the request; errors inside the stream
     * arrive through onError.
     */
    fun loadFilters() {
        try {
            filtersLoading.setValue(true)

            disposables.add(getFiltersExtendedUseCase.fetchFilters(buildQueryParams())
                .subscribeOn(Schedulers.io())
                .map { response ->
                    trackInfo(response.trackingInfo)
                    // Page tracking and mapping run on the io scheduler inside map, before the
                    // result switches to the main thread.
                    filtersExpandedMapper
                        .mapWithBrowserTitle(
                            response,
                            getApp().getString(R.string.vendors_filters_browser_title)
                        )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<FiltersExpanded>() {
                    override fun onError(th: Throwable) {
                        filtersLoading.setValue(false)
                        showFiltersError(th)
                    }

                    override fun onSuccess(list: FiltersExpanded) {
                        filtersLoading.setValue(false)
                        applyFilterResponse(list)
                    }
                }))
        } catch (e: Throwable) {
            showFiltersError(e)
        }
    }


    fun showFiltersError(e: Throwable?) {
        filtersError.setValue(true)
        println("FILTERS :: ${e?.localizedMessage}")
    }

    /**
     * Acts as a retry by clearing the error flag and reloading.
     */
    override fun showEmptyState() {
        filtersError.setValue(false)
        loadFilters()
    }

    fun applyFilterResponse(response: FiltersExpanded?) {

        // The sets are added to, not cleared, so selections from an earlier load remain; values
        // already present stay single because they are sets.
        response?.filters.also {
            if (it != null) {
                filterGroups.clear()
                filterGroups.addAll(it)
                // Restore the selections that arrive already checked in the response
                it.forEach { group ->
                    group.getItems().filter { item ->
                        item.type == FilterExpandedChild.FilterChildType.FAQS && item.selected == true
                    }.forEach {
                        it.value?.let { value -> faqs.add(value) }
                    }

                    group.getItems().filter { item ->
                        item.type == FilterExpandedChild.FilterChildType.PRICE && item.selected == true
                    }.forEach {
                        it.value?.let { value -> priceRanges.add(value) }
                    }

                    group.getItems().filter { item ->
                        item.type == FilterExpandedChild.FilterChildType.CAPACITY && item.selected == true
                    }.forEach {
                        it.value?.let { value -> capacityRanges.add(value) }
                    }
                }
            } else {
                // A null filters list is reported through the same error path as a failed request.
                showFiltersError(Throwable("filters list is empty"))
            }
        }
    }



    fun buildQueryParams(): Map<String, Any?> {
        // Missing keys become empty strings and a missing city ID becomes "0" before being passed
        // to buildQuery.
        val serviceId = query?.get("id_sector")?.toString() ?: ""
        val providerId = query?.get("id_grupo")?.toString() ?: ""
        val cityId = this.cityId ?: "0"

        return getFiltersExtendedUseCase.buildQuery(
            query ?: emptyMap(),
            serviceId,
            providerId,
            cityId,
            city
        )
    }



    fun onCitiesError(group: FilterExpandedGroup, e: Throwable?) {
        citiesLoading.setValue(false)
        // An error is shown as an empty result, and the group is trimmed back to its first row.
        citiesEmpty.setValue(true)
        updateFilterGroup(group)
        println("FILTERS :: ${e?.localizedMessage}")
    }

    fun onCitiesLoaded(group: FilterExpandedGroup, cities: FiltersCitiesEntity) {
        val newItems = ArrayList<FilterExpandedChild>()

        cities.filters?.forEach {

            // A city with townName "X" and regionName "Y" is titled "X, Y"; with an empty
            // townName, the title is just "Y".
            val title = if (TextUtils.isEmpty(it.townName)) {
                it.regionName
            } else {
                "${it.townName}, ${it.regionName}"
            }

            // Each result uses regionId as its value and keeps the source city entry attached.
            val i = FilterExpandedChild(
                group,
                title,
                it.regionId,
                FilterExpandedChild.FilterChildType.CITIES_RESULT,
                FilterExpandedChild.FilterChildVisualType.URL,
                it
            )

            newItems.add(i)
        }

        updateFilterGroup(group, newItems)
        citiesLoading.setValue(false)
        // Set after the group update, so the empty flag matches the rows just shown.
        citiesEmpty.setValue(newItems.isEmpty())
    }





    companion object {

        /**
         * JvmStatic exposes this as a real static method for callers outside Kotlin; Picasso loads
         * the URL into the view asynchronously.
         */
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            Picasso.with(view.context)
                .load(url)
                .into(view)
        }
    }
}
