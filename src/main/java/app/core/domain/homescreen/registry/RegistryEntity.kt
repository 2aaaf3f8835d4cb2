/*
 * Holds the registry promo content as plain strings, each defaulting to empty.
 */
package app.core.domain.homescreen.registry

data class RegistryEntity(
    val title: String = "",
    val subtitle: String = "",
    val buttonText: String = "",
    val url: String = "",
    val backgroundOriginal: String = "",
    val backgroundRetina: String = ""
)
