/*
 * Turns a city search response into a FiltersCitiesEntity, copying each result's town, region and
 * geozone fields one-to-one.
 */
package app.filters

import app.mapper.Mapper
import net.wellavik.data.network.models.vendors.FiltersCitiesData

class FiltersCitiesMapper : Mapper<FiltersCitiesData, FiltersCitiesEntity>() {

  override fun mapFrom(from: FiltersCitiesData): FiltersCitiesEntity {
    val filtersCities = mutableListOf<FilterCitiesEntity>()
    // A null results list yields an empty filters list rather than null, and the order of results
    // is kept.
    from.response.results?.forEach { filter ->
      filtersCities.add(
        FilterCitiesEntity(
          townId = filter.townId,
          townName = filter.townName,
          regionId = filter.regionId,
          regionName = filter.regionName,
          geozoneId = filter.geozoneId,
          geozoneName = filter.geozoneName,
          resultType = filter.resultType
        )
      )
    }
    // Tracking info is carried over as is.
    return FiltersCitiesEntity(filters = filtersCities, trackingInfo = from.response.trackingInfo)
  }
}
