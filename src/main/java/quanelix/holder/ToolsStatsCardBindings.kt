/*
 * Binds a tools stats card by handing its holder the card's items, then the item action callback.
 */
package quanelix.holder

import app.homescreen.quanelix.ToolsStatsEntity
import app.homescreen.quanelix.ToolsStatsType

internal fun ToolsStatsCardViewHolder.bind(
    card: ToolsStatsEntity,
    itemAction: (String, ToolsStatsType) -> Unit
) {
    items = card.items
    setItemAction(itemAction)
}
