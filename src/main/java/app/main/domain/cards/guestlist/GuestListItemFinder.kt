package app.main.domain.cards.guestlist

import app.guestlist.model.GuestListEntity
import app.guestlist.model.GuestListItemEntity
import app.guestlist.model.GuestListStatus

/**
 * The card's counter for a status (guests, attending, pending, seated), or null when it has none.
 */
fun GuestListEntity.findItem(status: GuestListStatus): GuestListItemEntity? = items.find { it.type == status.value }
