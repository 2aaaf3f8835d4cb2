package app.websites.holder

import n.a.e.c.websites.WebsiteItemEntity

/**
 * If the chosen thumbnail is null, the previous image stays.
 */
fun WebsitesCardViewHolder.bind(card: WebsiteItemEntity) {
    setName(card.name)
    // Retina screens get the 2x thumbnail
    imageUrl = when (isRetinaDisplay) {
        true -> card.thumb2x
        false -> card.thumb
    }
}
