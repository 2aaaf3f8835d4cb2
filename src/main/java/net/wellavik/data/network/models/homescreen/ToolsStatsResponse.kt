/*
 * Holds the ToolsStatsItem list that ToolsStatsData wraps; the list itself may be null.
 */
package net.wellavik.data.network.models.homescreen

data class ToolsStatsResponse(
    val items: List<ToolsStatsItem>?
)
