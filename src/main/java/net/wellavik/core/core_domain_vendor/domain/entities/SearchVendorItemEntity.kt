/*
 * Describes one vendor search hit by company id, name and location, none optional.
 */
package net.wellavik.core.core_domain_vendor.domain.entities

data class SearchVendorItemEntity(
    val companyId : String,
    val name : String,
    val location : String
)
