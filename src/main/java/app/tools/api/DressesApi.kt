/*
 * Retrofit service whose single GET call emits the parsed DressesData or an error.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.DressesData
import retrofit2.http.GET

interface DressesApi {

    @GET("tools/main/dresses")
    fun getDresses(): Single<DressesData>
}
