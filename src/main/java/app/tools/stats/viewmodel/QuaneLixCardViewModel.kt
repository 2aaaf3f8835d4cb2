package app.tools.stats.viewmodel

import app.homescreen.quanelix.QuaneLixEntity
import app.cards.select.state.CardViewModel

/**
 * Implementations report results through cardEvents and state instead of returning them.
 */
interface QuaneLixCardViewModel : CardViewModel<QuaneLixEntity> {
    fun get()
}
