/*
 * Retrofit service whose single GET call emits the parsed GuestListData or an error.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.GuestListData
import retrofit2.http.GET

interface GuestListApi {

    @GET("tools/main/guestList")
    fun getGuestList(): Single<GuestListData>
}
