/*
 * Defines the remote-side contract for vendor search, for adding a vendor to a category and for
 * listing categories. Each call returns an RxJava Single whose value is a Result holding either
 * the remote model or a CustomError.
 */
package app.vendor.remote

import io.reactivex.Single

import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteSearchVendorAddedEntity
import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteSearchVendorResponseEntity
import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteVendorCategory
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result

interface RemoteVendorDataSource {

    fun addVendor(
        vendorId: String, categoryId: String, reserved: Boolean
    ): Single<Result<RemoteSearchVendorAddedEntity, CustomError>>

    fun searchVendors(
        searchText: String, categoryId: String,
    ): Single<Result<RemoteSearchVendorResponseEntity, CustomError>>

    fun getCategories(): Single<Result<List<RemoteVendorCategory>, CustomError>>
}
