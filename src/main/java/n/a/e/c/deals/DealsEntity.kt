/*
 * Deals section header fields plus its mutable list of deal items.
 */
package n.a.e.c.deals

data class DealsEntity(
  val title: String = "",
  val subtitle: String = "",
  val actionUrl: String = "",
  val items: MutableList<DealItemEntity> = mutableListOf()
)
