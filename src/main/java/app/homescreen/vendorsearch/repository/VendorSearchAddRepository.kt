/*
 * Sends an add-vendor request through the vendors API and returns a Single with the reply mapped
 * to a domain entity.
 */
package app.homescreen.vendorsearch.repository

import app.homescreen.vendorsearch.VendorSearchAddMapper
import app.tools.api.VendorsApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchAddEntity

class VendorSearchAddRepository(private val service: VendorsApi, private val mapper: VendorSearchAddMapper) {
    fun addVendor(vendorId: String, idCateg: String, reserved: String): Single<VendorSearchAddEntity> {
        return service.addVendor(vendorId, idCateg, reserved)
            .subscribeOn(Schedulers.io())
            .map { mapper.toEntity(it) }
    }
}
