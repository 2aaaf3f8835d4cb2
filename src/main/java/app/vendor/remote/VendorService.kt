/*
 * Declares the Retrofit endpoints for searching vendors and adding one, with paths resolved
 * against the base URL the service is created with. Both return the raw Response, so the caller
 * inspects the status code and error body itself.
 */
package app.vendor.remote

import io.reactivex.Single

import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteResultsPojo
import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteSearchVendorAddedEntity
import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteSearchVendorResponseEntity

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VendorService {

    @GET("tools/main/vendors/search")
    fun searchVendors(
        @Query("search") searchText: String,
        @Query("idCateg") categoryId: String,
    ): Single<Response<RemoteResultsPojo<RemoteSearchVendorResponseEntity>>>

    /**
     * Although this is a POST, no request body is sent; vendorId, idCateg and reserved all travel
     * in the query string, with reserved as a string such as "1" or "0".
     */
    @POST("tools/main/vendors/add")
    fun addVendor(
        @Query("vendorId") vendorId: String,
        @Query("idCateg") categoryId: String,
        @Query("reserved") reserved: String
    ): Single<Response<RemoteSearchVendorAddedEntity>>
}
