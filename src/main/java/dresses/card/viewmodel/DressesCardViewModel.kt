/*
 * Card view model contract for dresses entities, with an explicit load call.
 */
package dresses.card.viewmodel

import app.dresses.model.DressesEntity
import app.cards.select.state.CardViewModel

interface DressesCardViewModel : CardViewModel<DressesEntity> {

    fun get()
}
