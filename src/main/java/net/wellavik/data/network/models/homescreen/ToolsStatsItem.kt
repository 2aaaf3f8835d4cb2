/*
 * One stats entry; num and total are strings, not numbers, beside a link url.
 */
package net.wellavik.data.network.models.homescreen

data class ToolsStatsItem(
    val title: String?,
    val secondaryLabel: String?,
    val url: String?,
    val num: String?,
    val total: String?,
    val label: String?,
    val type: String?
)
