/*
 * Card view model for ContestEntity cards, with get() starting the load.
 */
package rewardcard.viewmodel

import app.cards.select.state.CardViewModel
import n.a.e.c.contest.ContestEntity

interface RewardCardViewModel : CardViewModel<ContestEntity> {
    fun get()
}
