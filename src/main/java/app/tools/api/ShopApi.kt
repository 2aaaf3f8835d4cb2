/*
 * Retrofit service whose single GET call emits the parsed ShopData.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.ShopData
import retrofit2.http.GET

interface ShopApi {

    @GET("tools/main/shop")
    fun getShop(): Single<ShopData>
}
