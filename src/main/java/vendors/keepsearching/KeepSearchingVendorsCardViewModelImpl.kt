/*
 * Loads searched vendors and thumb items from the thumb repository and publishes them through
 * LiveData wrapped in single events. get posts the loaded entity as a card event, and selectVendor
 * posts the thumb's items to vendors. Both then post Idle, or Alert on error. The disposal of each
 * subscription is queued and run when the view model is cleared.
 */
package vendors.keepsearching

import app.search.thumb.ThumbRepository
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import n.a.e.c.searchvendor.SearchedVendorEntity
import n.a.e.c.searchvendor.SearchedVendorItemEntity

data class KeepSearchingVendorsCardViewModelImpl(private val useCase: ThumbRepository) : ViewModel(), KeepSearchingVendorsCardViewModel {
    private val selectedVendor by lazy {
        MutableLiveData<SingleEvent<SearchedVendorEntity>>()
    }

    override val cardEvents get() = selectedVendor

    /**
     * Because setValue runs on first access, the first read must happen on the main thread; later
     * updates use postValue, which works from any thread.
     */
    override val state: MutableLiveData<SingleEvent<ViewState>> by lazy {
        MutableLiveData<SingleEvent<ViewState>>().apply {
            setValue(SingleEvent(ViewState.Loading))
        }
    }

    override val vendors: MutableLiveData<SingleEvent<List<SearchedVendorItemEntity>>> by lazy {
        MutableLiveData<SingleEvent<List<SearchedVendorItemEntity>>>()
    }

    private val disposeOnCleared = mutableListOf<() -> Unit>()

    override fun selectVendor(thumbId : String, categoryId : String) {
        val disposable = useCase
                .loadThumb(thumbId, categoryId)
                .subscribe({ thumb ->
                    vendors.postValue(SingleEvent(thumb.items))
                    // Vendors are posted before Idle. On failure, vendors keep their previous
                    // value and only the state changes, to Alert.
                    state.postValue(SingleEvent(ViewState.Idle))
                }, { throwable ->
                    state.postValue(SingleEvent(ViewState.Alert(null, null)))
                })
        // Each call queues another disposal, so the subscriptions from repeated selections are
        // each disposed in onCleared.
        disposeOnCleared.add { disposable.dispose() }
    }

    override fun get() {
        val disposable = useCase.load().subscribe({
            cardEvents.postValue(SingleEvent(it))
            state.postValue(SingleEvent(ViewState.Idle))
        }, {
            state.postValue(SingleEvent(ViewState.Alert(null,null)))
        })
        disposeOnCleared.add { disposable.dispose() }
    }

    override fun onCleared() {
        // Runs every queued disposal, then empties the list so that nothing runs twice.
        disposeOnCleared.forEach { it() }
        disposeOnCleared.clear()
        super.onCleared()
    }
}
