/*
 * Holds contest display fields, each defaulting to an empty string when not supplied.
 */
package n.a.e.c.contest

data class ContestEntity(
  val title: String = "",
  val highlighted: String = "",
  val description: String = "",
  val buttonText: String = "",
  val url: String = "",
  val backgroundOriginal: String = "",
  val backgroundRetina: String = ""
)
