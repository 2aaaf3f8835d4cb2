/*
 * Fills one vendor tile from its entity: an empty title falls back to the category description,
 * and entities that cannot be added show checked.
 */
package vendors.card

import app.homescreen.vendorteam.VendorTeamItemEntity

fun VendorViewHolder.bindVendorCard(entity: VendorTeamItemEntity) {
    setImageUrl(entity.imageUrl)
    setIconUrl(entity.categoryIcon)
    setTitle(if (entity.title.isEmpty()) entity.categoryDescription else entity.title)
    setChecked(!entity.canAdd)
}
