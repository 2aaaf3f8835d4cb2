package net.wellavik.data.network.models.vendors

/**
 * One group of the extended filters (its type names the section: faqs, price, capacity, location,
 * availability).
 */
data class FilterExtendedData(
    val type: String?,
    val title: String?,
    val items: List<FilterExtendedItemData>?
)
