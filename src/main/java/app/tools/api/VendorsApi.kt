/*
 * Retrofit service that lists vendors, searches vendors by text and category id, and adds a
 * vendor.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.VendorData
import net.wellavik.data.network.models.homescreen.VendorSearchAddData
import net.wellavik.data.network.models.homescreen.VendorSearchData
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VendorsApi {

    @GET("tools/main/vendors")
    fun getVendors(): Single<VendorData>

    @GET("tools/main/vendors/search")
    fun searchVendors(@Query("search") search: String, @Query("idCateg") idCateg: String): Single<VendorSearchData>

    /**
     * Although this is a POST, all three values travel as query parameters and none go in the
     * body. Every value, including the reserved flag, is passed as a String.
     */
    @POST("tools/main/vendors/add")
    fun addVendor(@Query("vendorId") vendorId: String,
                  @Query("idCateg") idCategory: String,
                  @Query("reserved") vendorReserved: String): Single<VendorSearchAddData>
}
