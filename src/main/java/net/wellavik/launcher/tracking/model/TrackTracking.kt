/*
 * Common base class; its parameters are not properties, so it stores nothing itself.
 */
package net.wellavik.launcher.tracking.model

open class TrackTracking(
    dataTrackC: String?,
    dataTrackA: String?,
    dataTrackL: String?,
    dataTrackV: Int?,
    dataTrackNi: Int?
)
