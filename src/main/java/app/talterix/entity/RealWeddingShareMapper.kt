/*
 * Converts RealWeddingShareData into a RealWeddingShareEntity, replacing any null along each path
 * with an empty string.
 */
package app.talterix.entity

import net.wellavik.data.network.models.homescreen.RealWeddingShareData

val RealWeddingShareData.toEntity: RealWeddingShareEntity
    get() {
        val title = response?.title ?: ""
        val description = response?.description ?: ""
        // The button's title and url become buttonText and url; a null button leaves both empty.
        val buttonText = response?.button?.title ?: ""
        val buttonUrl = response?.button?.url ?: ""

        return RealWeddingShareEntity(
                title = title,
                description = description,
                buttonText = buttonText,
                url = buttonUrl
        )
    }
