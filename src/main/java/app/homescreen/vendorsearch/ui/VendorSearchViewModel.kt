/*
 * Drives the vendor search dialog: typed text triggers repository searches that fill vendorItems,
 * and picking an item then shows the add button, updates the profile or raises a loading event,
 * depending on sourceScreen. Shared screen state lives on hscVM.state, and navigation goes through
 * hscVM.postUrl. Each Rx request is kept in disposables and observed on the main thread, so its
 * results write LiveData directly. Failures go to onError, which clears isSaving and logs.
 */
package app.homescreen.vendorsearch.ui

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.common.state.NonNullLiveData
import app.common.state.NullableLiveData
import app.common.state.ObservableList
import app.countdown.HomeViewModel
import app.homescreen.vendorsearch.repository.VendorSearchAddRepository
import app.homescreen.vendorsearch.repository.VendorSearchRepository
import app.homescreen.vendorsearch.ui.VendorSearchAdapter.VendorSearchListener
import app.swipe.view.TextChangeListener
import app.ui.base.BaseViewModel
import app.ui.base.SingleEvent
import homescreen.profile.ProfileFetcher
import homescreen.profile.ProfileUpdater
import io.reactivex.android.schedulers.AndroidSchedulers
import net.wellavik.domain.homescreen.profile.model.ProfileEntity
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchAddEntity
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchEntity
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchItemEntity
import timber.log.Timber

class VendorSearchViewModel(
    app: Application,
    private val getEditProfileUseCase: ProfileFetcher,
    private val getVendorsSearchUseCase: VendorSearchRepository,
    private val addVendorUseCase: VendorSearchAddRepository,
    private val updateProfileUseCase: ProfileUpdater
) : BaseViewModel(app), TextChangeListener, VendorSearchListener {
    /**
     * Host view model that holds the shared state; it is lateinit, so it must be assigned before
     * any method that touches it, or access throws.
     */
    lateinit var hscVM: HomeViewModel

    val sourceScreen = MutableLiveData<VendorSearchDialog.OpenOrigin>()

    /**
     * Set by onItemClick so that the next onTextChanged2 call is skipped; that call clears the
     * flag, so only one change is ignored.
     */
    var ignoreNextSearch: Boolean = false
    /**
     * Taken from the latest successful search and null until one completes; onLoadMore posts it as
     * it is.
     */
    private var addVendorLink: String? = null

    val searchText: MutableLiveData<String> = MutableLiveData<String>()

    val isLoadingVendors: NullableLiveData<Boolean> = NullableLiveData(false)
    val isLoading: NullableLiveData<Boolean> = NullableLiveData(false)
    val vendorItems = ObservableList<VendorSearchItemEntity>()

    var showAddButton: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    val isExpanded = NonNullLiveData(initialValue = false)

    val selectedVendorName = MutableLiveData<String>()
    val vendorSelectedEvent = MutableLiveData<SingleEvent<Pair<String, Boolean>>>()
    val isSearchNotEmpty = NullableLiveData<Boolean>(false)
    val isSaving = NullableLiveData<Boolean>(false)

    /**
     * Shared error handler for every request: it clears isSaving so a failed fetch or save does
     * not leave it set, then logs at debug level under the API_RESULT tag.
     */
    private val onError = { throwable: Throwable ->
        isSaving.value = false

        Timber.tag("API_RESULT").d("%s", throwable.toString())
    }
    val showProgressEvent = MutableLiveData<SingleEvent<Boolean>>()

    /**
     * Fires reloadEvent and a loading event, then reposts the current categoryUrl.
     */
    fun reloadVendors() {
        hscVM.state.reloadEvent.value = SingleEvent(true)
        showLoading()
        hscVM.postUrl(hscVM.state.categoryUrl.value)
    }

    /**
     * hscVM is refreshed only on a true result, but isSaving is cleared either way.
     */
    private fun onUpdateProfileSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            showLoading()
            hscVM.refresh(true)
        }

        isSaving.value = false
    }

    fun loadProfile() {
        isSaving.value = true
        disposables.add(
            getEditProfileUseCase.fetchProfile().observeOn(AndroidSchedulers.mainThread())
                .subscribe(FunctionConsumer { onGetProfileSuccess(it) }, FunctionConsumer { onError(it) }))
    }

    fun loadProfileIfNeeded() {
        when (sourceScreen.value) {
            VendorSearchDialog.OpenOrigin.FROM_SUMMARY_PROFILE -> {
                //If the VendorSearch is launched from the summary Profile we need to fetch the profile information first to get the categories
                loadProfile()
            }
            else -> {
            }
        }
    }

    /**
     * Copies the venue's category fields into shared state; with no venue all four become null,
     * and a categoryId of 12 is stored as "12".
     */
    private fun onGetProfileSuccess(profileResponse: ProfileEntity) {
        //Set the profile to the state
        hscVM.state.vendorSearchCategoryId.value = profileResponse.venue?.categoryId?.toString()
        hscVM.state.categoryDescription.value = profileResponse.venue?.categoryDescription
        hscVM.state.categoryIcon.value = profileResponse.venue?.categoryIcon
        hscVM.state.categoryUrl.value = profileResponse.venue?.categoryUrl
        isSaving.value = false
    }

    /**
     * Sends null for the five leading arguments plus the selected vendor's id, name and
     * listedVendor, which are null as well if nothing is selected.
     */
    fun updateProfile() {
        isSaving.value = true
        disposables.add(updateProfileUseCase.updateProfile(
            null, null, null, null, null,
            hscVM.state.selectedVendor.value?.id,
            hscVM.state.selectedVendor.value?.name,
            hscVM.state.selectedVendor.value?.listedVendor
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer { onUpdateProfileSuccess(it) }, FunctionConsumer { onError(it) }))
    }

    /**
     * Unless ignoreNextSearch skips this call, it clears the selection and the add button, stores
     * the text and, if the text is non-empty, searches within vendorSearchCategoryId, which must
     * be non-null or the !! throws.
     */
    override fun onTextChanged2(str: String) {
        isSearchNotEmpty.value = !str.isNullOrEmpty()

        if (!ignoreNextSearch) {
            hscVM.state.selectedVendor.value = null
            showAddButton.value = false
            searchText.value = str
            val searchText = searchText.value

            if (!TextUtils.isEmpty(searchText)) {
                isLoading.value = true
                // doFinally clears isLoading on both success and error.
                disposables.add(getVendorsSearchUseCase.search(searchText!!, hscVM.state.vendorSearchCategoryId.value!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { isLoading.value = false }
                    .subscribe(FunctionConsumer { onGetVendorsSearchSuccess(it) }, FunctionConsumer {
                        isLoadingVendors.value = true
                        onError(
                            it
                        )
                    }))
            } else {
                isLoading.value = false
            }
        } else {
            // Consumes the one-shot skip, so later changes search again.
            ignoreNextSearch = false
        }
    }

    /**
     * From the home screen it posts the add-vendor link from the last search. Elsewhere, and only
     * if text has been typed, it selects a new item that carries the typed text and an empty id.
     */
    override fun onLoadMore() {
        if (sourceScreen.value == VendorSearchDialog.OpenOrigin.FROM_HOME) {
            showLoading()
            hscVM.postUrl(addVendorLink)
        } else {
            if (!searchText.value.isNullOrEmpty()) {
                val vendorEntity = VendorSearchItemEntity("", searchText.value!!, "", false)
                hscVM.state.selectedVendor.value = vendorEntity
                showLoading()
            }
        }
    }

    fun toggleExpanded() {
        isExpanded.value = !isExpanded.requireValue()
    }

    fun showLoading() {
        hscVM.state.showLoadingEvent.value = SingleEvent(true)
    }

    /**
     * Sets ignoreNextSearch first so the next text change does not wipe this selection; a null
     * origin only stores the selection.
     */
    override fun onItemClick(item: VendorSearchItemEntity) {
        this.ignoreNextSearch = true
        hscVM.state.selectedVendor.value = item

        when (sourceScreen.value) {
            null -> {
            }
            VendorSearchDialog.OpenOrigin.FROM_HOME -> {
                selectedVendorName.value = hscVM.state.selectedVendor.value?.name
                showAddButton.value = true
            }
            VendorSearchDialog.OpenOrigin.FROM_SUMMARY_PROFILE -> {
                updateProfile()
            }
            VendorSearchDialog.OpenOrigin.FROM_EDIT_PROFILE -> {
                showLoading()
            }
        }
    }

    /**
     * Replaces vendorItems in one pass with the result items (none if items is null) followed by
     * one blank entry, so 3 results give 4 rows.
     */
    private fun onGetVendorsSearchSuccess(vendorSearch: VendorSearchEntity) {
        isLoadingVendors.value = false

        addVendorLink = vendorSearch.addVendorLink
        var vendors = ObservableList<VendorSearchItemEntity>()
        vendorSearch.items?.let { vendors.addAll(it) }
        vendors.add(VendorSearchItemEntity("", "", ""))
        vendorItems.clear()
        vendorItems.addAll(vendors)
    }

    /**
     * Does nothing if no vendor is selected. isExpanded picks the "1" or "0" flag and, only when
     * true, emits vendorSelectedEvent; the id and vendorSearchCategoryId must both be non-null.
     */
    fun addVendor() {
        hscVM.state.selectedVendor.value?.let {
            val bbBooked = isExpanded.requireValue()

            if (bbBooked) {
                vendorSelectedEvent.value = SingleEvent(Pair(it.id!!, bbBooked))
            }

            disposables.add(
                addVendorUseCase.addVendor(
                    it.id!!, hscVM.state.vendorSearchCategoryId.value!!,
                    if (bbBooked) "1" else "0"
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FunctionConsumer { it -> onAddVendorsSuccess(it) }, FunctionConsumer { onError(it) })
            )
        }
    }

    /**
     * A null url leaves everything as it is; otherwise hscVM refreshes, a loading event fires and
     * the url is posted.
     */
    private fun onAddVendorsSuccess(vendor: VendorSearchAddEntity) {
        vendor.url?.let {
            hscVM.refresh()
            showLoading()
            hscVM.postUrl(it)
        }
    }

    fun triggerProgress() {
        showProgressEvent.value = SingleEvent(true)
    }
}
