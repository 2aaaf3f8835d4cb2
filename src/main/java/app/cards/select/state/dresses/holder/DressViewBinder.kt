/*
 * Binds one carousel row by loading the item's image and applying the card-wide title.
 */
package app.cards.select.state.dresses.holder

import app.dresses.model.DressItemEntity

fun DressViewHolder.bindDress(item: DressItemEntity, title: String?) {
    setImageUrl(item.imageUrl)
    setTitle(title)
}
