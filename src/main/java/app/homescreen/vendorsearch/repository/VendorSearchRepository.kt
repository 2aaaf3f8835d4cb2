/*
 * Searches vendors by text and category through the vendors API and returns a Single with the
 * mapped domain entity.
 */
package app.homescreen.vendorsearch.repository

import app.homescreen.vendorsearch.VendorSearchMapper
import app.tools.api.VendorsApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.wellavik.domain.homescreen.vendorsearch.model.VendorSearchEntity

class VendorSearchRepository(private val service: VendorsApi, private val mapper: VendorSearchMapper) {
    fun search(searchText: String, categoryId: String): Single<VendorSearchEntity> {
        return service.searchVendors(searchText, categoryId)
            .subscribeOn(Schedulers.io())
            .map { mapper.toEntity(it) }
    }
}
