package app.homescreen.vendorsearch.repository

import app.homescreen.vendorsearch.VendorSearchAddMapper
import app.tools.api.VendorsApi
import i.b.t_2
import i.b.h0.Schedulers
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchAddEntity

class VendorSearchAddRepository(private val service: VendorsApi, private val mapper: VendorSearchAddMapper) {
    /**
     * The arguments go to the service unchanged and in the same order. The response is mapped by
     * VendorSearchAddMapper.
     */
    fun addVendor(vendorId: String, idCateg: String, reserved: String): t_2<VendorSearchAddEntity> {
        return service.addVendor(vendorId, idCateg, reserved)
            .t(Schedulers.b())
            .map { mapper.toEntity(it) }
    }
}
