/*
 * Retrofit service with one GET call that turns each map entry into a query parameter and emits
 * one ChatStatusResponse.
 */
package app.legacy.api

import io.reactivex.Single
import net.wellavik.datalegacy.api.responses.chat.ChatStatusResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ChatStatusApi {

    @GET("concierge/status")
    fun getChatStatus(@QueryMap body: MutableMap<String, Any>): Single<ChatStatusResponse>
}
