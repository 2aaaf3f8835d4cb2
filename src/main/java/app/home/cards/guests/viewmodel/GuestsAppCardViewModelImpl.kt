/*
 * Loads the guest card from the repository and publishes it as one-shot LiveData events, with a
 * separate view state that starts as Loading. On success each loadGuests call posts the card and
 * then Idle; on error it posts an Alert with no content. The current subscription is held as a
 * dispose lambda, which the next load and onCleared both invoke.
 */
package app.home.cards.guests.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.guests.model.GuestsAppEntity
import app.guests.repository.GuestsRepository
import app.ui.base.SingleEvent
import app.ui.base.ViewState
data class GuestsAppCardViewModelImpl(
    private val useCase: GuestsRepository
) : ViewModel(), GuestsCardViewModel {

    override val cardEvents by lazy {
        MutableLiveData<SingleEvent<GuestsAppEntity>>()
    }

    override val state by lazy {
        MutableLiveData<SingleEvent<ViewState>>().also {
            it.value = SingleEvent(ViewState.Loading)
        }
    }

    private var disposeGuests: (() -> Unit)? = null

    override fun loadGuests(showGiftRegistry: Boolean) {
        // Disposing the earlier subscription stops a slower, older request from posting over a
        // newer result.
        disposeGuests?.invoke()
        val subscription = useCase.getGuests(showGiftRegistry)
            .subscribe(
                { card ->
                    cardEvents.postValue(SingleEvent(card))
                    state.postValue(SingleEvent(ViewState.Idle))
                },
                { state.postValue(SingleEvent(ViewState.Alert(null, null))) }
            )
        disposeGuests = { subscription.dispose() }
    }

    override fun onCleared() {
        disposeGuests?.invoke()
        disposeGuests = null
        super.onCleared()
    }
}
