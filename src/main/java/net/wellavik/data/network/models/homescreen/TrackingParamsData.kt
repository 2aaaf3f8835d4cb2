/*
 * Pairs the show and click tracking payloads; either one may be null.
 */
package net.wellavik.data.network.models.homescreen

data class TrackingParamsData(
    val show: TrackShowData?,
    val click: TrackClickData?
)
