/*
 * Two nullable strings, original and retina, compared by value as a data class.
 */
package net.wellavik.data.network.models.homescreen

data class BackgroundData(
    val original: String?,
    val retina: String?
)
