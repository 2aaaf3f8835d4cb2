/*
 * Contract for the websites card view model: it adds a load trigger and a loading event stream to
 * the card view model.
 */
package app.websites.card.viewmodel

import app.cards.select.state.CardViewModel
import app.ui.base.SingleEvent
import androidx.lifecycle.MutableLiveData
import n.a.e.c.websites.WebsitesEntity

interface WebsitesCardViewModel : CardViewModel<WebsitesEntity> {

    fun get()
    val loading: MutableLiveData<SingleEvent<Boolean>>
}
