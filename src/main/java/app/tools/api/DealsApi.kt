/*
 * Retrofit service that fetches deals, records one deal impression and opts in to a list of deals.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.DealsData
import net.wellavik.data.network.response.DefaultResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DealsApi {

    @GET("tools/main/deals")
    fun getDeals(): Single<DealsData>

    /**
     * When called from Kotlin, platform may be omitted and is then sent as 2. In optInDeal, each
     * id in dealIds becomes its own dealIds[] query parameter.
     */
    @PUT("tools/main/deals/{dealId}/print")
    fun logDealImpression(@Path("dealId") dealId: Int, @Query("platform") platform: Int = 2): Single<DefaultResponse>

    @POST("tools/main/deals/optIn")
    fun optInDeal(@Query("dealIds[]") dealIds: List<Int>, @Query("platform") platform: Int = 2): Single<DefaultResponse>
}
