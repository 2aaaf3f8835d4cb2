/*
 * One deal row; isChecked is mutable and defaults to unchecked.
 */
package n.a.e.c.deals

data class DealItemEntity(
  val id: Int,
  val title: String,
  val description: String,
  val imageUrl: String,
  var isChecked: Boolean = false
)
