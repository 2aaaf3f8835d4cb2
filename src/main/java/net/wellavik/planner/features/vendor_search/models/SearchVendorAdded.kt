package net.wellavik.planner.features.vendor_search.models

/**
 * The answer to adding a vendor to the team: the page to open next (empty when there is none).
 */
data class SearchVendorAdded(val url: String = "")
