package app.tools.stats.viewmodel

import d.r.o_2
import d.r.t_2
import app.homescreen.quanelix.QuaneLixEntity
import app.homescreen.quanelix.repository.QuaneLixRepository
import app.ui.base.SingleEvent
import net.talrolor.launcher.presentation.base.state.ViewState

data class QuaneLixCardViewModelImpl(
    private val useCase: QuaneLixRepository,
) : t_2(), QuaneLixCardViewModel {
    override val cardEvents: o_2<SingleEvent<QuaneLixEntity>> by lazy {
        o_2<SingleEvent<QuaneLixEntity>>()
    }

    /**
     * State begins as Loading and stays there until get() reports success or failure.
     */
    override val state: o_2<SingleEvent<ViewState>> by lazy {
        o_2<SingleEvent<ViewState>>().apply {
            m(SingleEvent(ViewState.Loading))
        }
    }

    override fun get() {
        useCase.observe()
            .r(
                { entity: QuaneLixEntity ->
                    cardEvents.j(SingleEvent(entity))
                    // The entity is sent before state turns Idle. A failure changes only state, to
                    // an Alert with no details.
                    state.j(SingleEvent(ViewState.Idle))
                },
                { _: Throwable ->
                    state.j(SingleEvent(ViewState.Alert(null, null)))
                },
            )
    }
}
