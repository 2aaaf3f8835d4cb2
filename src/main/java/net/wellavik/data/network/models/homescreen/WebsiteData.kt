package net.wellavik.data.network.models.homescreen

/**
 * The couple's wedding website link in tools/main's mainInfo.
 */
data class WebsiteData(
    val title: String?,
    val url: String?,
    val highlighted: Boolean?
)
