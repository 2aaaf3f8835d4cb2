/*
 * Holds a header's title, optional count (negative hides it), edit flag and edit callback.
 */
package app.ui.expandable.header

data class HeaderExpandableData(
  var title: String = "",
  val count: Int = -1,
  val canEdit: Boolean = false,
  val onEditClick: (() -> Unit)? = null,
)
