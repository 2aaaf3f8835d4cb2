/*
 * One website entry: its name and two thumbnail URL strings.
 */
package n.a.e.c.websites

data class WebsiteItemEntity(
    val name: String,
    val thumb: String,
    val thumb2x: String
)
