/*
 * View model for the review card, where get() starts loading the card's data.
 */
package app.homescreen.cards.review.viewmodel

import app.core.domain.homescreen.review.ReviewEntity
import app.cards.select.state.CardViewModel

interface ReviewCardViewModel : CardViewModel<ReviewEntity> {
    fun get()
}
