package net.wellavik.domain.homescreen.main.model

/**
 * The couple's wedding website link.
 */
data class WebsiteEntity(
    val title: String?,
    val url: String?,
    val highlighted: Boolean?
)
