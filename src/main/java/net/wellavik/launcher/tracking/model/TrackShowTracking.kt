/*
 * Holds only the five nullable shared fields, also passed to TrackTracking, without the extra
 * fields TrackClickTracking adds.
 */
package net.wellavik.launcher.tracking.model

data class TrackShowTracking(
    open val dataTrackC: String?,

    open val dataTrackA: String?,

    open val dataTrackL: String?,

    open val dataTrackV: Int?,

    open val dataTrackNi: Int?,
): TrackTracking(dataTrackC, dataTrackA, dataTrackL, dataTrackV, dataTrackNi)
