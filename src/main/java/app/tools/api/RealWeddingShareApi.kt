/*
 * Retrofit service whose single GET call emits the parsed RealWeddingShareData or an error.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.RealWeddingShareData
import retrofit2.http.GET

interface RealWeddingShareApi {

    @GET("tools/main/share/realwedding")
    fun getRealWeddingShare(): Single<RealWeddingShareData>
}
