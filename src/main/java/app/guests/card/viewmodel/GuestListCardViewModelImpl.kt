/*
 * Loads a guest list through the use case and publishes it to a card as single events on LiveData.
 * Each get call subscribes afresh and stores a disposer, and onCleared runs them all.
 */
package app.guests.card.viewmodel

import app.guestlist.model.GuestListEntity
import n.a.e.c.guestlist.GuestListUseCase
import app.ui.base.SingleEvent
import app.ui.base.ViewState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

data class GuestListCardViewModelImpl(
    val useCase: GuestListUseCase
) : ViewModel(), GuestListCardViewModel {

    override val cardEvents: MutableLiveData<SingleEvent<GuestListEntity>> by lazy {
        MutableLiveData<SingleEvent<GuestListEntity>>()
    }

    /**
     * state already holds Loading when it is first read, before any get has finished.
     */
    override val state: MutableLiveData<SingleEvent<ViewState>> by lazy {
        MutableLiveData<SingleEvent<ViewState>>().apply { value = SingleEvent(ViewState.Loading) }
    }

    /**
     * Each get adds one disposer, and all of them are kept until onCleared.
     */
    private val disposers = mutableListOf<() -> Unit>()

    override fun get() {
        // On success the entity goes to cardEvents before state becomes Idle. On failure only
        // state changes, to an Alert with both arguments null.
        val subscription = useCase.load().subscribe(
            {
                cardEvents.postValue(SingleEvent(it))
                state.postValue(SingleEvent(ViewState.Idle))
            },
            {
                state.postValue(SingleEvent(ViewState.Alert(null, null)))
            }
        )
        disposers.add { subscription.dispose() }
    }

    override fun onCleared() {
        // Disposes every subscription and then empties the list, so a later pass has nothing left
        // to run.
        disposers.forEach { it() }
        disposers.clear()
        super.onCleared()
    }
}
