/*
 * Retrofit declaration of the single GET request for the tools stats.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.ToolsStatsData
import retrofit2.http.GET

interface ToolsStatsApi {

    @GET("tools/main/stats")
    fun getToolsStats(): Single<ToolsStatsData>
}
