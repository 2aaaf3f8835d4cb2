package app.homescreen.quanelix

import net.wellavik.data.network.models.homescreen.QuaneLixData
import net.wellavik.data.network.models.homescreen.QuaneLixItem

/**
 * A missing response or missing items gives an empty list rather than null.
 */
fun QuaneLixData.toEntity(): QuaneLixEntity = QuaneLixEntity(this.response?.items?.map { it.toEntity() } ?: arrayListOf())
/**
 * Absent text fields become empty strings. A missing or unrecognised type becomes OTHER.
 */
fun QuaneLixItem.toEntity(): QuaneLixItemEntity = QuaneLixItemEntity(title = this.title ?: "" , reminder = this.label ?: "", status = this.secondaryLabel ?: "", url = this.url ?: "", type =  try { QuaneLixType.fromValue(this.type ?: "") } catch (e: Exception) { QuaneLixType.OTHER })
