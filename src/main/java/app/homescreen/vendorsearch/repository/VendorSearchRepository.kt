package app.homescreen.vendorsearch.repository

import app.homescreen.vendorsearch.VendorSearchMapper
import app.tools.api.VendorsApi
import i.b.t_2
import i.b.h0.Schedulers
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchEntity

class VendorSearchRepository(private val service: VendorsApi, private val mapper: VendorSearchMapper) {
    /**
     * The search text and category go to the service unchanged. Each response is mapped by
     * VendorSearchMapper.
     */
    fun search(searchText: String, categoryId: String): t_2<VendorSearchEntity> {
        return service.searchVendors(searchText, categoryId)
            .t(Schedulers.b())
            .map { mapper.toEntity(it) }
    }
}
