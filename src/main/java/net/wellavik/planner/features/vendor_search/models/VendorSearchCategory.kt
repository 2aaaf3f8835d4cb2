package net.wellavik.planner.features.vendor_search.models

/**
 * The vendor category a vendor search runs in: the checklist passes all four values (the url is
 * the directory page of the category), the RSVP editor only the id and the name.
 */
data class VendorSearchCategory(
    val categoryId: Int,
    val name: String,
    val iconName: String = "",
    val url: String = ""
)
