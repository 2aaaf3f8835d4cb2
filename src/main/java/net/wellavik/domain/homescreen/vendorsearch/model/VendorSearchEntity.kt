package net.wellavik.domain.homescreen.vendorsearch.model

/**
 * The vendors found by name, and the link to add a vendor that is not listed.
 */
data class VendorSearchEntity(
    val items: List<VendorSearchItemEntity>?,
    val addVendorLink: String?
)
