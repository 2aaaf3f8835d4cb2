package dresses.card.viewmodel

import app.dresses.model.DressesEntity
import app.dresses.repository.DressesRepository
import app.ui.base.SingleEvent
import app.main.presentation.ui.base.state.ViewState
import d.r.o_2
import d.r.t_2
import i.b.c0.e_2

internal data class DressesCardViewModelImpl(
    private val useCase: DressesRepository
) : t_2(), DressesCardViewModel {

    private val dresses by lazy { o_2<SingleEvent<DressesEntity>>() }

    override val cardEvents: o_2<SingleEvent<DressesEntity>>
        get() = dresses

    /**
     * Starts at Loading, so observers see a state before get() has run.
     */
    override val state by lazy {
        o_2<SingleEvent<ViewState>>().apply {
            m(SingleEvent(ViewState.Loading))
        }
    }

    // Publishes the loaded card and an idle state, or an alert state on failure.
    override fun get() {
        useCase.load().r(
            e_2 {
                cardEvents.j(SingleEvent(it))
                // The card event is published before the state moves to Idle.
                state.j(SingleEvent(ViewState.Idle))
            },
            e_2 {
                // A failure publishes no card event, and both alert fields are null.
                state.j(SingleEvent(ViewState.Alert(null, null)))
            }
        )
    }
}
