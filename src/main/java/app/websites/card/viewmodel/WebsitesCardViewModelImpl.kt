/*
 * A view model that loads websites data from the repository. On success it posts the entity as a
 * card event and sets the state to Idle, and on failure it sets an Alert state. Each get() keeps a
 * way to dispose its subscription, and onCleared runs all of them.
 */
package app.websites.card.viewmodel

import app.ui.base.SingleEvent
import app.ui.base.ViewState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import n.a.e.c.websites.WebsitesEntity
import n.a.e.c.websites.service.WebsitesRepository

data class WebsitesCardViewModelImpl (
    private val useCase: WebsitesRepository
) : ViewModel(),
    WebsitesCardViewModel {


    /**
     * One entry is added per get() call, so repeated loads keep every subscription until the view
     * model is cleared.
     */
    private val disposers = mutableListOf<() -> Unit>()

    override fun get() {
        // postValue is used because it may be called from any thread the subscription delivers on.
        val subscription = useCase.load().subscribe({ entity ->
            cardEvents.postValue(SingleEvent(entity))
            state.postValue(SingleEvent(ViewState.Idle))
        }, { _: Throwable? ->
            state.postValue(
                SingleEvent(
                    ViewState.Alert(null, null)
                )
            )
        })
        disposers.add { subscription.dispose() }
    }

    override fun onCleared() {
        // Disposes every subscription, then empties the list so none is disposed twice.
        disposers.forEach { it() }
        disposers.clear()
        super.onCleared()
    }


    private val websiteCardData by lazy { MutableLiveData<SingleEvent<WebsitesEntity>>() }

    private val stateData by lazy {
        MutableLiveData<SingleEvent<ViewState>>().apply {
            // The state stays Loading until the first load succeeds or fails.
            value = SingleEvent(ViewState.Loading)
        }
    }

    private val loadingData by lazy { MutableLiveData<SingleEvent<Boolean>>() }

    override val loading: MutableLiveData<SingleEvent<Boolean>>
        get() = loadingData

    override val cardEvents: MutableLiveData<SingleEvent<WebsitesEntity>>
        get() = websiteCardData

    override val state: MutableLiveData<SingleEvent<ViewState>>
        get() = stateData

}
