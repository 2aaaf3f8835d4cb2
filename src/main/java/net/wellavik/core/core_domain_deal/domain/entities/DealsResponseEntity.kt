/*
 * Holds a deals response with a title, description, link and list of deal items; every field
 * defaults to empty values.
 */
package net.wellavik.core.core_domain_deal.domain.entities

import net.wellavik.libraries.base.classes.Link

data class DealsResponseEntity(
    val title: String = "",
    val description: String = "",
    val link: Link = Link(),
    val deals: List<Item> = emptyList()
)
{
    data class Item(
        val dealId: Int,
        val name: String,
        val title: String,
        val description: String,
        val imageUrl: String
    )
}
