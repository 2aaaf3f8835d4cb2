/*
 * Holds the guest list block's texts, items, background image URLs and link.
 */
package app.guestlist.model

data class GuestListEntity(
    val title: String,
    val description: String,
    val items: List<GuestListItemEntity>,
    val originalImageUrl: String,
    val retinaImageUrl: String,
    val linkTitle: String,
    val linkUrl: String
)
