/*
 * Retrofit service that fetches GuestsData, sending whether the guest app is installed as an
 * integer query parameter.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.GuestsData
import retrofit2.http.GET
import retrofit2.http.Query

interface GuestAppApi {

    @GET("tools/main/guestApp")
    fun getGuestApp(@Query("isGuestAppInstalled") isGuestAppInstalled: Int): Single<GuestsData>
}
