/*
 * Loads the deals card from DealsRepository and publishes the result, the view state and selected
 * ids through LiveData, each wrapped in SingleEvent so it is handled once. It also starts an
 * impression check for every loaded deal. Each load and selection subscription registers its
 * dispose call in disposers, and onCleared runs them all.
 */
package app.dresses.deals.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import n.a.e.c.deals.DealsEntity
import app.deals.repository2.DealsRepository
import app.deals.repository2.SingleDealRepository
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import timber.log.Timber

data class DealsCardViewModelImpl(
    private val useCase: DealsRepository,
    private val logDealImpression: SingleDealRepository?
) : ViewModel(), DealsCardViewModel {
    override val cardEvents: MutableLiveData<SingleEvent<DealsEntity>> by lazy { MutableLiveData<SingleEvent<DealsEntity>>() }
    /**
     * Begins as Loading, so observers see a loading state before get() finishes.
     */
    override val state: MutableLiveData<SingleEvent<ViewState>> by lazy {
        MutableLiveData<SingleEvent<ViewState>>().apply {
            value = SingleEvent(ViewState.Loading)
        }
    }
    override val counter: MutableLiveData<SingleEvent<Int>> by lazy {
        MutableLiveData<SingleEvent<Int>>()
    }

    private val disposers = mutableListOf<() -> Unit>()

    /**
     * On success, the same id is posted to counter. Errors are swallowed, so nothing is emitted
     * for them.
     */
    override fun onDealSelected(id: Int) {
        val subscription = useCase.checkDeals(id)
            .subscribe({
                counter.postValue(SingleEvent(id))
            }, { /* nothing to do */ })
        disposers.add { subscription.dispose() }
    }

    /**
     * On success, the entity is posted before Idle. On failure, an Alert with no details is
     * posted. postValue lets these callbacks run off the main thread.
     */
    override fun get() {
        val subscription = useCase.load()
            .subscribe({
                cardEvents.postValue(SingleEvent(it))
                state.postValue(SingleEvent(ViewState.Idle))
                // Impression checks are not added to disposers, and their errors are only logged.
                it.items.forEach { deal ->
                    logDealImpression?.checkDeal(deal.id)?.subscribe({ }, { error -> Timber.d(error) })
                }
            }, {
                state.postValue(SingleEvent(ViewState.Alert(null, null)))
            })
        disposers.add { subscription.dispose() }
    }

    /**
     * Disposes every stored subscription, then empties the list.
     */
    override fun onCleared() {
        disposers.forEach { it() }
        disposers.clear()
        super.onCleared()
    }
}
