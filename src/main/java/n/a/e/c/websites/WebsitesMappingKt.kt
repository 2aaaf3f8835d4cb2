/*
 * Turns the nullable network websites models into non-null entities. Every missing string becomes
 * "", and missing items become an empty list.
 */
package n.a.e.c.websites

import net.wellavik.data.network.models.homescreen.WebsitesData
import net.wellavik.data.network.models.homescreen.WebsitesDataItem

/**
 * For example, an item whose name is null and thumb is "a.png" maps to name "" and thumb "a.png".
 */
fun WebsitesDataItem.toWebsiteItemEntity() = WebsiteItemEntity(
    this.name ?: "",
    this.thumb ?: "",
    this.thumb2x ?: ""
)

/**
 * If response is null, every field is "" and items is empty. Note that subtitle comes from
 * description, and numberOfVisits comes from numVisits.
 */
fun WebsitesData.toWebsitesEntity() = WebsitesEntity(
    title = this.response?.title ?: "",
    subtitle = this.response?.description ?: "",
    linkTitle = this.response?.link?.title ?: "",
    linkUrl = this.response?.link?.url ?: "",
    type = this.response?.type ?: "",
    imageUrl = this.response?.imageUrl ?: "",
    items = (this.response?.items?.map { it.toWebsiteItemEntity() }) ?: arrayListOf(),
    numberOfVisits = this.response?.numVisits ?: "",
    editLinkTitle = this.response?.editLink?.title ?: "",
    editLinkUrl = this.response?.editLink?.url ?: "",
    shareLinkTitle = this.response?.shareLink?.title ?: "",
    shareLinkUrl = this.response?.shareLink?.url ?: ""
)
