/*
 * Guests app block with texts, image URLs, a link and app items, all defaulting to empty.
 */
package app.guests.model

data class GuestsAppEntity(
    val title: String = "",
    val subtitle: String = "",
    val originalImageUrl: String = "",
    val retinaImageUrl: String = "",
    val linkTitle: String = "",
    val linkUrl: String = "",
    val items: List<GuestsAppItemEntity> = arrayListOf()
)
