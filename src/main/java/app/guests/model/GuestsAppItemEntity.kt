/*
 * An item's URL paired with its app link.
 */
package app.guests.model

data class GuestsAppItemEntity(
    val url: String,
    val appLink: String
)
