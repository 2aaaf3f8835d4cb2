/*
 * Retrofit service whose single GET call emits the parsed MainData.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.MainData
import retrofit2.http.GET

interface MainApi {

    @GET("tools/main")
    fun getMain(): Single<MainData>
}
