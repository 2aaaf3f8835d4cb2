package app.filters

import java.io.Serializable

// ----------------------- Cities Filter Model -----------------------
data class FilterCitiesEntity(
  val townId: String? = null,
  val townName: String? = null,
  val regionId: String? = null,
  val regionName: String? = null,
  val geozoneId: String? = null,
  val geozoneName: String? = null,
  val resultType: String? = null
) : Serializable
