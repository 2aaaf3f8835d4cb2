package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.QuaneLixData
import retrofit2.http.GET

interface QuaneLixApi {

    /**
     * Emits one QuaneLixData or one error, and nothing is fetched until subscribed.
     */
    @GET("tools/main/stats")
    fun getQuaneLix(): Single<QuaneLixData>
}
