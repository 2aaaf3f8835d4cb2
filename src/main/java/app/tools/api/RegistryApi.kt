/*
 * Retrofit service whose single GET call emits the parsed RegistryData or an error.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.RegistryData
import retrofit2.http.GET

interface RegistryApi {

    @GET("tools/main/registry")
    fun getRegistry(): Single<RegistryData>
}
