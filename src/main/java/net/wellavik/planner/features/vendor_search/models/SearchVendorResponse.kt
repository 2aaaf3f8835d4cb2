package net.wellavik.planner.features.vendor_search.models

/**
 * The vendors found by name and the link to the category's directory search.
 */
data class SearchVendorResponse(
    val items: List<SearchVendorItem> = emptyList(),
    val link: Link = Link()
) {
    data class Link(val title: String = "", val url: String = "")
}
