/*
 * Bundles the tool items with the footer flag and the two links the footer passes on when tapped.
 */
package app.planning.tools.model

class ToolsContent(
    val items: List<ToolItem>, val showFooter: Boolean,
    val primaryLink: String? = null, val secondaryLink: String? = null
)
