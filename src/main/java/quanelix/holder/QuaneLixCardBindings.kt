package quanelix.holder

import app.homescreen.quanelix.QuaneLixEntity
import app.homescreen.quanelix.QuaneLixType

internal fun QuaneLixCardViewHolder.bind(
    card: QuaneLixEntity,
    itemAction: (String, QuaneLixType) -> Unit
) {
    items = card.items
    // Taps read the action when they happen, so setting it second still applies.
    setItemAction(itemAction)
}
