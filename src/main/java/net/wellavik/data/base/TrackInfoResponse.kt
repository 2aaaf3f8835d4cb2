package net.wellavik.data.base

/**
 * Open so response types can extend it. trackingInfo stays null unless assigned.
 */
open class TrackInfoResponse {
    //TODO: Investigate change var into val?
    var trackingInfo: TrackingInfo? = null
}
