package net.wellavik.data.network.models.vendors

import net.wellavik.data.base.InnerResponse

/**
 * The cities that match a search text, under response.results.
 */
data class FiltersCitiesData(
    val response: InnerResponse<List<ProvidersCity>?>
)
