/*
 * One deal entry with a nullable Int id plus nullable text and image strings.
 */
package net.wellavik.data.network.models.homescreen

data class DealsDataItem(
    val id: Int?,
    val name: String?,
    val title: String?,
    val description: String?,
    val image: String?
)
