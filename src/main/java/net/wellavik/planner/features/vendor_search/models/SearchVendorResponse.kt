package net.wellavik.planner.features.vendor_search.models

/** The vendors a name search found, and the link to search the directory instead (the footer's action). */
data class SearchVendorResponse(
    val items: List<SearchVendorItem> = emptyList(),
    val link: SearchVendorLink = SearchVendorLink()
)

/** A titled link; an empty url means none. */
data class SearchVendorLink(
    val title: String = "",
    val url: String = ""
)
