/*
 * Wraps a deals payload; the nullable response holds the actual deals section.
 */
package net.wellavik.data.network.models.homescreen

data class DealsData(
    val response: DealsResponse?
)
