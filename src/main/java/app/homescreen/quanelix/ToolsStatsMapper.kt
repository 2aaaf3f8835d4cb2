/*
 * Turns the network tools stats into entities that hold no nulls.
 */
package app.homescreen.quanelix

import net.wellavik.data.network.models.homescreen.ToolsStatsData
import net.wellavik.data.network.models.homescreen.ToolsStatsItem

/**
 * A missing response or item list gives an empty list.
 */
fun ToolsStatsData.toEntity(): ToolsStatsEntity = ToolsStatsEntity(this.response?.items?.map { it.toEntity() } ?: arrayListOf())
/**
 * Missing texts become empty strings; a missing type is passed as an empty string, and any type
 * fromValue throws on becomes OTHER.
 */
fun ToolsStatsItem.toEntity(): ToolsStatsItemEntity = ToolsStatsItemEntity(title = this.title ?: "" , reminder = this.label ?: "", status = this.secondaryLabel ?: "", url = this.url ?: "", type =  try { ToolsStatsType.fromValue(this.type ?: "") } catch (e: Exception) { ToolsStatsType.OTHER })
