package net.wellavik.domain.homescreen.vendorsearch.model

/**
 * A vendor found by name (or typed in freely, with an empty id and listedVendor false).
 */
data class VendorSearchItemEntity(
    val id: String?,
    val name: String?,
    val town: String?,
    val listedVendor: Boolean? = true
)
