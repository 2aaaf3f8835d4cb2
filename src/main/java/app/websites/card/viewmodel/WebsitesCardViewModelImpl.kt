package app.websites.card.viewmodel

import app.ui.base.SingleEvent
import app.ui.base.ViewState
import d.r.o_2
import d.r.t_2
import n.a.e.c.websites.WebsitesEntity
import n.a.e.c.websites.service.WebsitesRepository

data class WebsitesCardViewModelImpl (
    private val useCase: WebsitesRepository
) : t_2(),
    WebsitesCardViewModel {


    override fun get() {
        // On success the entity is emitted on cardEvents before state becomes Idle. A failure only
        // posts an Alert with both arguments null, and cardEvents gets nothing.
        useCase.getWebsites().r({ entity ->
            cardEvents.j(SingleEvent(entity))
            state.j(SingleEvent(ViewState.Idle))
        }, { _: Throwable? ->
            state.j(
                SingleEvent(
                    ViewState.Alert(null, null)
                )
            )
        })
    }


    private val websiteCardData by lazy { o_2<SingleEvent<WebsitesEntity>>() }

    /**
     * Starts out holding Loading, so the first reader of state sees it before get() finishes.
     */
    private val stateData by lazy {
        o_2<SingleEvent<ViewState>>().apply {
            m(
                SingleEvent(ViewState.Loading)
            )
        }
    }

    private val loadingData by lazy { o_2<SingleEvent<Boolean>>() }

    override val loading: o_2<SingleEvent<Boolean>>
        get() = loadingData

    override val cardEvents: o_2<SingleEvent<WebsitesEntity>>
        get() = websiteCardData

    override val state: o_2<SingleEvent<ViewState>>
        get() = stateData

}
