package app.filters

// ----------------------- Extended Filter Model -----------------------
data class FilterExtendedEntity(
  val type: String? = null,
  val title: String? = null,
  val items: List<FilterExtendedItemEntity>? = null
)
