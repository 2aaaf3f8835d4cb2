package net.wellavik.data.network.models.homescreen

/**
 * Modelos de datos para los widgets del HomeScreen.
 */

// Tools Stats Data
data class ToolsStatsData(
    val response: ToolsStatsResponse?
)
