/*
 * Click tracking values, all nullable: the five shared ones are passed up to TrackTracking, plus
 * dataVendorId, dataHref and dataThumbId.
 */
package net.wellavik.launcher.tracking.model

data class TrackClickTracking(
    open val dataTrackC: String?,

    open val dataTrackA: String?,

    open val dataTrackL: String?,

    open val dataTrackV: Int?,

    open val dataTrackNi: Int?,

    open val dataVendorId: String?,

    open val dataHref: String?,

    open val dataThumbId: String?
): TrackTracking(dataTrackC, dataTrackA, dataTrackL, dataTrackV, dataTrackNi)
