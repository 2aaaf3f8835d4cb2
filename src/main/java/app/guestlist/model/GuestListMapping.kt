/*
 * Turns nullable guest list responses into entities, using empty strings, zero counts and empty
 * lists as defaults, and looks items up by status.
 */
package app.guestlist.model

import net.wellavik.data.network.models.homescreen.GuestListItem
import net.wellavik.data.network.models.homescreen.GuestListResponse

fun GuestListResponse.toGuestListEntity(): GuestListEntity {
    val title = title.orEmpty()
    val description = description.orEmpty()

    // A null items list becomes an empty list in the entity below.
    val list = (items?.map {
        it.toGuestListItemEntity()
    }) as? ArrayList

    val originalImageUrl = background?.original.orEmpty()
    val retinaImageUrl = background?.retina.orEmpty()
    val linkTitle = link.title.orEmpty()
    val linkUrl = link.url.orEmpty()

    return GuestListEntity(
        title,
        description,
        list ?: arrayListOf(),
        originalImageUrl,
        retinaImageUrl,
        linkTitle,
        linkUrl
    )
}

fun GuestListItem.toGuestListItemEntity(): GuestListItemEntity {
    val title = title.orEmpty()
    val counter = num ?: 0
    val type = type.orEmpty()
    return GuestListItemEntity(title, counter, type)
}

/**
 * Returns the first item whose type equals the status value, e.g. ATTENDING matches "attending",
 * or null if none does.
 */
fun GuestListEntity.itemByType(
    type: GuestListStatus
) = items.firstOrNull { it.type == type.value }
