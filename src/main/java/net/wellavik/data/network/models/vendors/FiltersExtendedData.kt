/*
 * Top-level holder that nests the filters payload under a non-null response.
 */
package net.wellavik.data.network.models.vendors

data class FiltersExtendedData(
    val response: FiltersExtendedResponse
)
