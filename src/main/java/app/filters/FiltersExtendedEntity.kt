package app.filters

import net.wellavik.data.base.TrackingInfo

// ----------------------- Extended Response Model -----------------------
data class FiltersExtendedEntity(
  val filters: List<FilterExtendedEntity>?,
  val trackingInfo: TrackingInfo? = null
)
