/*
 * Binds a ReviewEntity into a ReviewCardViewHolder and wires the rating and button callbacks. The
 * resume text is formatted with reviewVendorMin as the score and reviewVendorMax as the maximum.
 */
package app.homescreen.cards.review.view

import app.core.domain.homescreen.review.ReviewEntity

fun ReviewCardViewHolder.bind(
    card: ReviewEntity,
    onRated: (Int) -> Unit,
    onButtonAction: () -> Unit
) {
    setTitleText(card.title)
    setVendorText(card.vendor)
    setImage(card.image)
    setLegendTitleText(card.legendTitle)
    setLegendText(card.legend)
    setRatingChangeListener(onRated)
    setButtonClickAction(onButtonAction)
    setResumeText(card.resume, card.reviewVendorMin, card.reviewVendorMax)
}
