/*
 * One row of the tools stats card, with no nullable field.
 */
package app.homescreen.quanelix

data class ToolsStatsItemEntity(val title : String, val reminder : String, val status : String, val url : String, val type : ToolsStatsType)
