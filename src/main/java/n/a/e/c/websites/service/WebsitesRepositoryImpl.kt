/*
 * Fetches websites data from its API on the IO scheduler and maps the response with
 * toWebsitesEntity. It follows the same pattern as the vendor repository.
 */
package n.a.e.c.websites.service

import app.tools.api.WebsitesApi
import n.a.e.c.websites.WebsitesEntity
import n.a.e.c.websites.toWebsitesEntity
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import net.wellavik.data.network.models.homescreen.WebsitesData

class WebsitesRepositoryImpl(
    websitesService: WebsitesApi
) : WebsitesRepository {
    private val service = websitesService

    /**
     * The request is deferred until subscription. Errors from the call, or thrown during mapping,
     * are delivered as onError.
     */
    override fun load(): Single<WebsitesEntity> {
        return service.getWebsites()
            .subscribeOn(Schedulers.io())
            .map(WebsitesDataMapper)
    }
    /**
     * A shared, stateless mapper used for every emission.
     */
    private object WebsitesDataMapper : Function<WebsitesData, WebsitesEntity> {
        override fun apply(it: WebsitesData) = it.toWebsitesEntity()
    }
}
