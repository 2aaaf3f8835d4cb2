/*
 * Holds a link's title and URL; both default to empty strings.
 */
package net.wellavik.core.core_domain_vendor.domain.entities

data class LinkEntity(
    val title :String = "",
    val url :String = ""
)
