/*
 * Maps a searched vendor item onto a VendorItemViewHolder. A negative rating hides both the rating
 * and the caption and draws zero stars.
 */
package app.home.cards.keepsearching.holders

import n.a.e.c.searchvendor.SearchedVendorItemEntity

fun VendorItemViewHolder.bind(item: SearchedVendorItemEntity) {
    favourite = item.saved
    ratingVisible = item.rating >= 0
    counterVisible = item.numReviews > 0
    isNew = item.isMatch
    captionVisible = item.rating >= 0
    imageUrl = item.imageUrl
    setTitle(item.title)
    setCounter(item.numReviews.toString())
    setCaption(item.label)

    rating = when (item.rating < 0) {
        true -> 0f
        false -> item.rating
    }
}
