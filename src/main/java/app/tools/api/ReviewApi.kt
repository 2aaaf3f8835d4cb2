/*
 * Retrofit service whose single GET call emits the parsed ReviewData or an error.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.ReviewData
import retrofit2.http.GET

interface ReviewApi {

    @GET("tools/main/review")
    fun getReview(): Single<ReviewData>
}
