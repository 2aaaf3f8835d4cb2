package app.guests.card.viewmodel

import app.guestlist.model.GuestListEntity
import n.a.e.c.guestlist.GuestListUseCase
import app.ui.base.SingleEvent
import app.ui.base.ViewState2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

data class GuestListCardViewModelImpl(
    val useCase: GuestListUseCase
) : ViewModel(), GuestListCardViewModel {

    override val cardEvents: MutableLiveData<SingleEvent<GuestListEntity>> by lazy {
        MutableLiveData<SingleEvent<GuestListEntity>>()
    }

    override val state: MutableLiveData<SingleEvent<ViewState2>> by lazy {
        MutableLiveData<SingleEvent<ViewState2>>().apply { value = SingleEvent(ViewState2.Loading) }
    }

    override fun get() {
        // On success the entity goes to cardEvents before state becomes Idle. On failure only
        // state changes, to an Alert2 with both arguments null.
        useCase.load().subscribe(
            {
                cardEvents.postValue(SingleEvent(it))
                state.postValue(SingleEvent(ViewState2.Idle))
            },
            {
                state.postValue(SingleEvent(ViewState2.Alert2(null, null)))
            }
        )
    }
}
