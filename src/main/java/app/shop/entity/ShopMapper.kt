/*
 * Flattens ShopData's nested response, background and button into one flat ShopEntity.
 */
package app.shop.entity

import net.wellavik.data.network.models.homescreen.ShopData

val ShopData.toEntity: ShopEntity
    get() {
        // Each value falls back to an empty string when response, the nested object or the value
        // is null; for example, a null button gives empty buttonTitle and buttonUrl while title is
        // kept.
        val title = response?.title ?: ""
        val description = response?.description ?: ""
        val backgroundOriginal = response?.background?.original ?: ""
        val backgroundRetina = response?.background?.retina ?: ""
        val buttonTitle = response?.button?.title ?: ""
        val buttonUrl = response?.button?.url ?: ""

        return ShopEntity(
                title = title,
                description = description,
                backgroundOriginal = backgroundOriginal,
                backgroundRetina = backgroundRetina,
                buttonTitle = buttonTitle,
                buttonUrl = buttonUrl
        )
    }
