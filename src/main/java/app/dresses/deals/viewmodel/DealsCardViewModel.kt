/*
 * Card view model contract for deals: get loads the card, onDealSelected reports a deal, and
 * counter emits single-shot Int events.
 */
package app.dresses.deals.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cards.select.state.CardViewModel
import n.a.e.c.deals.DealsEntity
import app.ui.base.SingleEvent

interface DealsCardViewModel : CardViewModel<DealsEntity> {
    fun get()
    fun onDealSelected(id: Int)
    val counter: MutableLiveData<SingleEvent<Int>>
}
