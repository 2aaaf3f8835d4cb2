package vendors.keepsearching

import app.search.thumb.ThumbRepository
import app.ui.base.SingleEvent
import app.ui.base.ViewState2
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
     * State starts as Loading, so the card shows loading until the first request succeeds or
     * fails.
     */
    override val state: MutableLiveData<SingleEvent<ViewState2>> by lazy {
        MutableLiveData<SingleEvent<ViewState2>>().apply {
            setValue(SingleEvent(ViewState2.Loading))
        }
    }

    override val vendors: MutableLiveData<SingleEvent<List<SearchedVendorItemEntity>>> by lazy {
        MutableLiveData<SingleEvent<List<SearchedVendorItemEntity>>>()
    }

    override fun selectVendor(thumbId : String, categoryId : String) {
        useCase
                .loadThumb(thumbId, categoryId)
                .subscribe({ thumb ->
                    vendors.postValue(SingleEvent(thumb.items))
                    // Vendors are posted before Idle. On failure, vendors keep their previous
                    // value and only the state changes, to Alert2.
                    state.postValue(SingleEvent(ViewState2.Idle))
                }, { throwable ->
                    state.postValue(SingleEvent(ViewState2.Alert2(null, null)))
                })
    }

    override fun get() {
        useCase.load().subscribe({
            // The loaded entity goes out through the card events stream, not through vendors.
            cardEvents.postValue(SingleEvent(it))
            state.postValue(SingleEvent(ViewState2.Idle))
        }, {
            state.postValue(SingleEvent(ViewState2.Alert2(null,null)))
        })
    }
}
