/*
 * Declares the Retrofit GET call that fetches vendor categories as a list wrapped in PojoResponse,
 * inside a Retrofit Response, emitted once through an RxJava Single.
 */
package app.vendor.remote

import io.reactivex.Single

import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteVendorCategory
import net.wellavik.libraries.base.classes.PojoResponse

import retrofit2.Response
import retrofit2.http.GET

interface CategoryService {

    @GET("checklist/task/vendor/categories")
    fun getCategories(): Single<Response<PojoResponse<List<RemoteVendorCategory>>>>
}
