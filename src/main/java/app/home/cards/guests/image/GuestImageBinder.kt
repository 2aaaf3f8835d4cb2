/*
 * Copies a guest card's URL and click callback onto its image holder.
 */
package app.home.cards.guests.image

import app.guests.model.GuestsAppItemEntity

fun GuestImageViewHolder.bind(card: GuestsAppItemEntity, action: () -> Unit) {
    imageUrl = card.url
    clickAction = action
}
