package net.wellavik.data.network.models.homescreen

/**
 * tools/main/website: the websites card, empty (templates), custom or created (visits, edit, share).
 */
data class WebsitesData(
    val response: Response?
) {
    data class Response(
        val title: String?,
        val description: String?,
        val link: LinkData?,
        val type: String?,
        val imageUrl: String?,
        val items: List<WebsitesDataItem>?,
        val numVisits: String?,
        val editLink: LinkData?,
        val shareLink: LinkData?
    )
}
