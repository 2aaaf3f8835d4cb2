/*
 * One guest list row: a label, its count and its type key.
 */
package app.guestlist.model

data class GuestListItemEntity(
    val title: String,
    val counter: Int,
    val type: String
)
