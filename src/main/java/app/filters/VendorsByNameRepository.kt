/*
 * Searches vendors by name: buildSearchParams builds the query map, and fetchVendorsByName runs it
 * on the IO scheduler and returns an empty list when the response has no vendors.
 */
package app.filters

import app.vendors.api.VendorSearchApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.wellavik.data.network.models.vendors.ProvidersVendor

class VendorsByNameRepository(
  private val filtersCitiesService: VendorSearchApi,
  private val mapper: VendorsByNameMapper
) {
  fun fetchVendorsByName(
    query: Map<String, Any?>
  ): Single<List<ProvidersVendor>> {
    return filtersCitiesService.searchByName(query)
      .subscribeOn(Schedulers.io())
      .map { mapper.mapFrom(it) }
  }

  fun buildSearchParams(idSector: String?, query: String?): Map<String, Any?> {
    return HashMap<String, Any?>().apply {
      // Null or empty values are left out, so two nulls give an empty map.
      idSector?.takeIf { it.isNotEmpty() }?.let { put("id_sector", it) }
      query?.takeIf { it.isNotEmpty() }?.let { put("txtStrSearch", it) }
    }
  }
}
