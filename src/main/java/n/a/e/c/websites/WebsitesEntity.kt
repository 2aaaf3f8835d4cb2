/*
 * Flat, non-null view of the websites response, with titles, links, a visit count kept as text,
 * and the item list.
 */
package n.a.e.c.websites

data class WebsitesEntity(
    val title: String,
    val subtitle: String,
    val linkTitle: String,
    val linkUrl: String,
    val type: String,
    val imageUrl: String,
    val items: List<WebsiteItemEntity>,
    val numberOfVisits: String,
    val editLinkTitle: String,
    val editLinkUrl: String,
    val shareLinkTitle: String,
    val shareLinkUrl: String
)
