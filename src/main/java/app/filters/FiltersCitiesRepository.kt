package app.filters

import app.vendors.api.VendorSearchApi
import i.b.t_2

// ----------------------- Cities Repository -----------------------

class FiltersCitiesRepository(
  private val filtersCitiesService: VendorSearchApi,
  private val mapper: FiltersCitiesMapper
) {
  fun fetchCities(
    query: String
  ): t_2<FiltersCitiesEntity> {
    // The query string is sent unchanged, and FiltersCitiesMapper converts the result.
    return filtersCitiesService.getFiltersCities(query)
      .t(i.b.h0.a.b())
      .l(i.b.c0.f_2 { mapper.mapFrom(it) })
  }
}
