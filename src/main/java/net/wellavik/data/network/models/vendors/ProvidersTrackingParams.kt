/*
 * Wraps a single nullable Click as the only tracking parameter.
 */
package net.wellavik.data.network.models.vendors

data class ProvidersTrackingParams(
    val click: Click?
)
