/*
 * Loads a vendor-team entity from the repository and publishes it as single-shot LiveData events.
 * The state stream starts at Loading, turns Idle after a result, and becomes an alert with no
 * title or message on error.
 */
package n.a.h.d0.u.b1.e.d.h.vendorcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.homescreen.vendorteam.VendorTeamEntity
import n.a.e.c.vendor.VendorRepository
import app.ui.base.SingleEvent
import app.ui.base.ViewState
data class MyVendorCardViewModelImpl(private val useCase: VendorRepository) : ViewModel(), VendorCardViewModel {

    private val resultData by lazy { MutableLiveData<SingleEvent<VendorTeamEntity>>() }
    private val stateData by lazy { MutableLiveData<SingleEvent<ViewState>>().apply { value = SingleEvent(ViewState.Loading) } }

    override val cardEvents get() = resultData

    override val state get() = stateData

    private var disposeLoad: (() -> Unit)? = null

    override fun get() {
        val subscription = useCase.load().subscribe({ result ->
            cardEvents.postValue(SingleEvent(result))
            state.postValue(SingleEvent(ViewState.Idle))
        }, {
            state.postValue(SingleEvent(ViewState.Alert(null, null)))
        })
        // Only the latest subscription's dispose is kept, so a second call to get drops the
        // earlier handle and onCleared cancels just the last load.
        disposeLoad = subscription::dispose
    }

    override fun onCleared() {
        disposeLoad?.invoke()
        super.onCleared()
    }
}
