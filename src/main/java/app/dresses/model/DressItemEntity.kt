/*
 * Holds one dress item's id, links and an isEmpty flag.
 */
package app.dresses.model

data class DressItemEntity(val id: String, val url: String, val imageUrl: String, val isEmpty: Boolean)
