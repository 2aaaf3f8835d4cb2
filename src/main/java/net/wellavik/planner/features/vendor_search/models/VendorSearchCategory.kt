package net.wellavik.planner.features.vendor_search.models

/**
 * The vendor category the dialog searches in: its id (sent as the search's category), its name (in the
 * dialog's texts), its icon and the directory page of the category (the "search in the directory" button).
 */
data class VendorSearchCategory(
    val categoryId: Int,
    val name: String,
    val icon: String = "",
    val url: String = ""
)
