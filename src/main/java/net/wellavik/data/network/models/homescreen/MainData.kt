/*
 * Wraps exactly one non-null MainResponse under the response property.
 */
package net.wellavik.data.network.models.homescreen

data class MainData(
    val response: MainResponse
)
