/*
 * Declares a card view model for guest list entities, loaded by calling get.
 */
package app.guests.card.viewmodel

import app.guestlist.model.GuestListEntity
import app.cards.select.state.CardViewModel

interface GuestListCardViewModel : CardViewModel<GuestListEntity> {
    fun get()
}
