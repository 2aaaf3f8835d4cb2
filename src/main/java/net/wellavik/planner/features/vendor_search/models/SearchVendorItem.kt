package net.wellavik.planner.features.vendor_search.models

/**
 * One vendor found by name; the field names are those of the domain entity it is converted from.
 */
data class SearchVendorItem(
    val companyId: String,
    val name: String,
    val location: String
)
