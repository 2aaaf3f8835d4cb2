/*
 * Wraps a dresses payload; the nullable response carries the dresses section itself.
 */
package net.wellavik.data.network.models.homescreen

data class DressesData(
    val response: DressesResponse?
)
