/*
 * Extends the card view model contract with a request to load guests.
 */
package app.home.cards.guests.viewmodel

import app.cards.select.state.CardViewModel
import app.guests.model.GuestsAppEntity

interface GuestsCardViewModel : CardViewModel<GuestsAppEntity> {
    fun loadGuests(acceptsGifts: Boolean)
}
