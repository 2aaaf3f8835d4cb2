/*
 * Retrofit service whose single GET call emits the parsed ContestData or an error.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.ContestData
import retrofit2.http.GET

interface ContestApi {

    @GET("tools/main/contest")
    fun getContest(): Single<ContestData>
}
