package app.cards.select.state

import androidx.lifecycle.MutableLiveData
import app.ui.base.SingleEvent
import app.ui.base.ViewState

/**
 * A home card's view model: the card's data as it loads (cardEvents) and its Loading / Idle / Alert
 * state, each value wrapped so that it is handled once.
 */
interface CardViewModel<T> {
    val cardEvents: MutableLiveData<SingleEvent<T>>
    val state: MutableLiveData<SingleEvent<ViewState>>
}
