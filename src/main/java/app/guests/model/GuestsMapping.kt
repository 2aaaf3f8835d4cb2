/*
 * Maps guests network data into GuestsAppEntity, treating a null response or null field as empty
 * text and a missing item list as an empty list.
 */
package app.guests.model

import net.wellavik.data.network.models.homescreen.GuestsData
import net.wellavik.data.network.models.homescreen.GuestsItemData

fun GuestsData.toGuestsAppEntity(): GuestsAppEntity {
    val title = response?.title.orEmpty()
    val subtitle = response?.description.orEmpty()

    val originalImageUrl = response?.background?.original.orEmpty()
    val retinaImageUrl = response?.background?.retina.orEmpty()
    val linkTitle = response?.link?.title.orEmpty()
    val linkUrl = response?.link?.url.orEmpty()

    // Each item keeps its url and app link, with nulls turned into empty strings.
    val guestsAppItemEntityList = (response?.items?.map {
        it.toGuestsAppItemEntity()
    }) as ArrayList<GuestsAppItemEntity>?

    return GuestsAppEntity(
        title,
        subtitle,
        originalImageUrl,
        retinaImageUrl,
        linkTitle,
        linkUrl,
        items = guestsAppItemEntityList ?: arrayListOf()
    )
}

fun GuestsItemData.toGuestsAppItemEntity(): GuestsAppItemEntity {
    val url = url.orEmpty()
    val appLink = appLink.orEmpty()
    return GuestsAppItemEntity(url, appLink)
}
