/*
 * Holds one nullable ContestResponse, so callers must handle a null response.
 */
package net.wellavik.data.network.models.homescreen

data class ContestData(
    val response: ContestResponse?
)
