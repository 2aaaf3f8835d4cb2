package app.guests.card.viewmodel

import app.guestlist.model.GuestListEntity
import n.a.e.c.guestlist.GuestListUseCase
import app.ui.base.SingleEvent
import app.ui.base.ViewState2
import d.r.o_2
import d.r.t_2

data class GuestListCardViewModelImpl(
    val useCase: GuestListUseCase
) : t_2(), GuestListCardViewModel {

    override val cardEvents: o_2<SingleEvent<GuestListEntity>> by lazy {
        o_2<SingleEvent<GuestListEntity>>()
    }

    override val state: o_2<SingleEvent<ViewState2>> by lazy {
        o_2<SingleEvent<ViewState2>>().apply { m(SingleEvent(ViewState2.Loading)) }
    }

    override fun get() {
        // On success the entity goes to cardEvents before state becomes Idle. On failure only
        // state changes, to an Alert2 with both arguments null.
        useCase.getGuestList().r(
            {
                cardEvents.j(SingleEvent(it))
                state.j(SingleEvent(ViewState2.Idle))
            },
            {
                state.j(SingleEvent(ViewState2.Alert2(null, null)))
            }
        )
    }
}
