/*
 * Carries the registry section's title, description, link and background, and any of them may be
 * null.
 */
package net.wellavik.data.network.models.homescreen

data class RegistryResponse(
    val title: String?,
    val description: String?,
    val link: LinkData?,
    val background: BackgroundData?
)
