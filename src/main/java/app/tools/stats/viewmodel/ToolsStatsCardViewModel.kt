/*
 * Declares the card view model contract for tools stats entities, adding a get call.
 */
package app.tools.stats.viewmodel

import app.homescreen.quanelix.ToolsStatsEntity
import app.cards.select.state.CardViewModel

interface ToolsStatsCardViewModel : CardViewModel<ToolsStatsEntity> {
    fun get()
}
