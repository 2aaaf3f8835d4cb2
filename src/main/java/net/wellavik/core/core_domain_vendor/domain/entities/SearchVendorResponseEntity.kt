/*
 * Groups vendor search items with a link; both default to empty.
 */
package net.wellavik.core.core_domain_vendor.domain.entities

data class SearchVendorResponseEntity(
    val items : List<SearchVendorItemEntity> = emptyList(),
    val link : LinkEntity = LinkEntity()
)
