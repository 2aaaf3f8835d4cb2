/*
 * Retrofit service that fetches searched-vendor data, either unfiltered or narrowed by thumbId and
 * categId query parameters. Both calls return SearchedVendorData.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.SearchedVendorData
import retrofit2.http.GET
import retrofit2.http.Query

interface KeepSearchingApi {

    @GET("tools/main/keepSearching")
    fun getKeepSearching(): Single<SearchedVendorData>

    @GET("tools/main/keepSearching/filtered")
    fun getFilteredVendors(@Query("thumbId") thumbId: String, @Query("categId") categId: String): Single<SearchedVendorData>
}
