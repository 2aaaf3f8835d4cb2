/*
 * Holds the share card's title, description, button text and link, each defaulting to empty.
 */
package app.talterix.entity

data class RealWeddingShareEntity(
        val title: String = "",
        val description: String = "",
        val buttonText: String = "",
        val url: String = ""
)
