package app.websites.card.viewmodel

import app.cards.select.state.CardViewModel
import app.ui.base.SingleEvent
import d.r.o_2
import n.a.e.c.websites.WebsitesEntity

/**
 * Adds get() and a loading stream on top of the shared card contract.
 */
interface WebsitesCardViewModel : CardViewModel<WebsitesEntity> {

    fun get()
    val loading: o_2<SingleEvent<Boolean>>
}
