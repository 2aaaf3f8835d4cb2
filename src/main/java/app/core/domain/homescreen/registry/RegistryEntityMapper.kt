/*
 * Converts network RegistryData into a RegistryEntity by flattening its nested response, link and
 * background objects into strings. A missing level at any point in the chain, from response down,
 * becomes an empty string rather than null.
 */
package app.core.domain.homescreen.registry

import net.wellavik.data.network.models.homescreen.RegistryData

val RegistryData.toEntity: RegistryEntity
    get() {
        val title: String = this.response?.title.orEmpty()
        val subtitle: String = this.response?.description.orEmpty()
        val buttonText: String = this.response?.link?.title.orEmpty()
        val url: String = this.response?.link?.url.orEmpty()
        val backgroundOriginal: String = this.response?.background?.original.orEmpty()
        val backgroundRetina: String = this.response?.background?.retina.orEmpty()

        return RegistryEntity(title, subtitle, buttonText, url, backgroundOriginal, backgroundRetina)
    }
