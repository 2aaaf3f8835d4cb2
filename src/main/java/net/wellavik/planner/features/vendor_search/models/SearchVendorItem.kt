package net.wellavik.planner.features.vendor_search.models

/**
 * A vendor found by name in the vendor search dialog: the company id it is added to the team with, its
 * name and its town. The dialog's list ends with an empty one, shown as the "not found" footer.
 */
data class SearchVendorItem(
    val companyId: String,
    val name: String,
    val location: String
)
