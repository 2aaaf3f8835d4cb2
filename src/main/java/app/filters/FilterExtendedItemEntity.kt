/*
 * One option of an extended filter; all fields are nullable.
 */
package app.filters

data class FilterExtendedItemEntity(
  val type: String? = null,
  val title: String? = null,
  val value: String? = null,
  val selected: Boolean? = null
)
