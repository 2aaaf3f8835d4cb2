package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.WebsitesData
import retrofit2.http.GET

interface WebsitesApi {

    /**
     * Relative path, resolved under the base URL given to ApiClientFactory.
     */
    @GET("tools/main/website")
    fun getWebsites(): Single<WebsitesData>
}
