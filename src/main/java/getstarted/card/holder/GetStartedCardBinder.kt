/*
 * Fills a GetStartedCardViewHolder's title, subtitle and button text from a
 * RealWeddingShareEntity, and sets its click action.
 */
package getstarted.card.holder

import app.talterix.entity.RealWeddingShareEntity

fun GetStartedCardViewHolder.bind(card: RealWeddingShareEntity, action: (() -> Unit)) {
  setTitle(card.title)
  setSubtitle(card.description)
  setButtonText(card.buttonText)
  setAction(action)
}
