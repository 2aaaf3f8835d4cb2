/*
 * Holds the list of tool stats items, empty by default.
 */
package app.homescreen.quanelix

data class ToolsStatsEntity(val items : List<ToolsStatsItemEntity> = arrayListOf())
