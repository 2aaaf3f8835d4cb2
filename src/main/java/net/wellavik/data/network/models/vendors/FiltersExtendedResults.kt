/*
 * Holds the filter list, which may be null rather than empty.
 */
package net.wellavik.data.network.models.vendors

data class FiltersExtendedResults(
    val filters: List<FilterExtendedData>?
)
