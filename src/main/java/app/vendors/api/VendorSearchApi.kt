/*
 * Retrofit service that looks up filter cities by search text and searches vendors by name, using
 * the same paths as LegacyDirectoryApi.
 */
package app.vendors.api

import io.reactivex.Single
import net.wellavik.data.network.models.vendors.FiltersCitiesData
import net.wellavik.data.network.response.vendors.VendorsByNameResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface VendorSearchApi {

    /**
     * Sends only searchText, unlike the map-based call on this path in LegacyDirectoryApi, and
     * parses the body as FiltersCitiesData.
     */
    @GET("directory/filters/cities")
    fun getFiltersCities(@Query("searchText") searchOptions: String): Single<FiltersCitiesData>

    @GET("directory/search")
    fun searchByName(@QueryMap body: Map<String, Any?>): Single<VendorsByNameResponse>
}
