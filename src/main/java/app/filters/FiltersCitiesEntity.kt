package app.filters

import net.wellavik.data.base.TrackingInfo

// ----------------------- Cities Response Model -----------------------
data class FiltersCitiesEntity(
  val filters: List<FilterCitiesEntity>?,
  val trackingInfo: TrackingInfo? = null
)
