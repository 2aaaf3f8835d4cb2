/*
 * Fills a DefaultCardViewHolder from a ShopEntity, using the retina background only when the
 * holder shows the default layout.
 */
package defaultcard.holder

import app.shop.entity.ShopEntity

fun DefaultCardViewHolder.bind(card: ShopEntity, action: (() -> Unit)) {
  setTitle(card.title)
  setSubtitle(card.description)
  setImageUrl(if (isDefault()) card.backgroundRetina else card.backgroundOriginal)
  setButtonText(card.buttonTitle)
  setAction(action)
}
