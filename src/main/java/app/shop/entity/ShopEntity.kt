/*
 * Holds the shop's title, description, two background variants and button text and link, each
 * defaulting to empty.
 */
package app.shop.entity

data class ShopEntity(
        val title: String = "",
        val description: String = "",
        val backgroundOriginal: String = "",
        val backgroundRetina: String = "",
        val buttonTitle: String = "",
        val buttonUrl: String = ""
)
