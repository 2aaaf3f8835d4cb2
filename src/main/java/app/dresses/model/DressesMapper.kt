/*
 * Converts network dresses data into entities, replacing each missing value with a blank string,
 * zero or an empty list, so no null reaches the entities.
 */
package app.dresses.model

import net.wellavik.data.network.models.homescreen.DressesData
import net.wellavik.data.network.models.homescreen.DressesItemData

/**
 * isEmpty is set to false for every mapped item.
 */
fun DressesItemData.toEntity() = DressItemEntity(id ?: "", url ?: "", img ?: "", false)

fun DressesData.toEntity(): DressesEntity {

    val title: String = response?.title ?: ""
    // A null response or null num falls back to 0.
    val numOfFavoriteDresses: Int = response?.num?.toInt() ?: 0
    val dressesLinkText: String = response?.link?.title ?: ""
    val dressesLink: String = response?.link?.url ?: ""
    // Each dress maps to an item in the same order; a null list gives an empty one.
    val dressItems = response?.dresses?.map {
        it.toEntity()
    } ?: ArrayList()
    val buttonTitle: String = response?.button?.text ?: ""
    val buttonLink: String = response?.button?.url ?: ""
    val addLinkTitle: String = response?.addLink?.title ?: ""
    val addLinkUrl: String = response?.addLink?.url ?: ""

    return DressesEntity(
        title,
        numOfFavoriteDresses,
        dressesLinkText,
        dressesLink,
        dressItems,
        buttonTitle,
        buttonLink,
        addLinkTitle,
        addLinkUrl
    )
}
