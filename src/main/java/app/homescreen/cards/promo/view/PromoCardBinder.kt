/*
 * Fills a PromoCardViewHolder's texts and image from a ContestEntity and stores the callback its
 * button invokes. When showAlternateText is set, backgroundRetina is used instead of
 * backgroundOriginal.
 */
package app.homescreen.cards.promo.view

import n.a.e.c.contest.ContestEntity

fun PromoCardViewHolder.bind(
    card: ContestEntity,
    action: () -> Unit
) {
    setTitleText(card.title)
    setHighlightedText(card.highlighted)
    setSubtitleText(card.description)
    setButtonText(card.buttonText)
    setImage(if (showAlternateText) card.backgroundRetina else card.backgroundOriginal)

    this.action = action
}
