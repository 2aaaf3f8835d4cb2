/*
 * Wraps a guests payload whose nullable response holds a GuestsResponseData section.
 */
package net.wellavik.data.network.models.homescreen

data class GuestsData(
    val response: GuestsResponseData?
)
