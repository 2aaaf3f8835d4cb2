/*
 * Holds header title, subtitle and link text, each defaulting to empty.
 */
package app.checklist.relatedexpense.item

data class HeaderBridge(
    val title: String = "",
    val subtitle: String = "",
    val linkTitle: String = ""
)
