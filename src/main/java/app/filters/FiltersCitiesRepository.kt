/*
 * Fetches city suggestions for a text query and maps the response into FiltersCitiesEntity.
 */
package app.filters

import app.vendors.api.VendorSearchApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

// ----------------------- Cities Repository -----------------------

class FiltersCitiesRepository(
  private val filtersCitiesService: VendorSearchApi,
  private val mapper: FiltersCitiesMapper
) {
  fun fetchCities(
    query: String
  ): Single<FiltersCitiesEntity> {
    // The call is subscribed on the IO scheduler; with no observeOn here, callers choose the
    // thread the result arrives on.
    return filtersCitiesService.getFiltersCities(query)
      .subscribeOn(Schedulers.io())
      .map { mapper.mapFrom(it) }
  }
}
