/*
 * Loads a recommended vendor card and, when a thumb is selected, its vendor list from the
 * repository, publishing results and view state as single events through LiveData. Each call
 * subscribes anew and adds a disposer to a list. A new call does not cancel earlier subscriptions;
 * they are disposed together in onCleared. A success posts Idle, and any error posts an Alert with
 * null fields.
 */
package app.pelranix.card.viewmodel

import androidx.lifecycle.ViewModel
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import androidx.lifecycle.MutableLiveData
import homescreen.recommended.RecommendedVendorEntity
import homescreen.recommended.RecommendedVendorItemEntity
import n.a.e.c.i0.recommended.RecommendedRepository

internal data class RecommendedVendorsCardViewModelImpl(
    private val getUseCase: RecommendedRepository
) : ViewModel(),
    RecommendedVendorsCardViewModel {
    /**
     * Created on first access with Loading already set, so an observer sees Loading before any
     * request finishes.
     */
    private val stateLiveData by lazy {
        MutableLiveData<SingleEvent<ViewState>>().apply {
            value = SingleEvent(ViewState.Loading)
        }
    }
    private val cardLiveData by lazy { MutableLiveData<SingleEvent<RecommendedVendorEntity>>() }
    private val vendorsLiveData by lazy { MutableLiveData<SingleEvent<List<RecommendedVendorItemEntity>>>() }
    private val disposers = mutableListOf<() -> Unit>()

    override val cardEvents: MutableLiveData<SingleEvent<RecommendedVendorEntity>>
        get() = cardLiveData

    override val state: MutableLiveData<SingleEvent<ViewState>>
        get() = stateLiveData

    override val vendors: MutableLiveData<SingleEvent<List<RecommendedVendorItemEntity>>>
        get() = vendorsLiveData

    /**
     * On failure only state changes to Alert, and nothing is posted to vendors.
     */
    override fun selectThumb(thumbId: String, categoryId: String) {
        val subscription = getUseCase.fetchRecommended(thumbId, categoryId)
            .subscribe(
                { event ->
                    vendors.postValue(SingleEvent(event.items))
                    state.postValue(SingleEvent(ViewState.Idle))
                },
                { state.postValue(SingleEvent(ViewState.Alert(null, null))) })
        disposers.add { subscription.dispose() }
    }

    override fun get() {
        // Posts the card and then Idle on success, and nothing is cancelled first.
        val subscription = getUseCase.load().subscribe(
            { cardEvents.postValue(SingleEvent(it)); state.postValue(SingleEvent(ViewState.Idle)) },
            { state.postValue(SingleEvent(ViewState.Alert(null, null))) })
        disposers.add { subscription.dispose() }
    }

    override fun onCleared() {
        // Disposes every subscription still held, and clearing the list means each disposer runs
        // only once.
        disposers.forEach { it() }
        disposers.clear()
        super.onCleared()
    }
}
