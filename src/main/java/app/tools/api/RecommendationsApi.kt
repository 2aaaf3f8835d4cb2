/*
 * Retrofit service that fetches recommended vendors, either unfiltered or narrowed by thumbId and
 * categId query parameters. Both calls return RecommendedVendorData.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.RecommendedVendorData
import retrofit2.http.GET
import retrofit2.http.Query

interface RecommendationsApi {

    @GET("tools/main/recommendations")
    fun getRecommendations(): Single<RecommendedVendorData>

    @GET("tools/main/recommendations/filtered")
    fun getFilteredRecommendations(@Query("thumbId") thumbId: String, @Query("categId") categId: String): Single<RecommendedVendorData>
}
