package net.wellavik.launcher.presentation.homescreen.model.trackingparams

// The base class does not keep these values; subclasses store their own copies.
open class Track(
    dataTrackC: String?,
    dataTrackA: String?,
    dataTrackL: String?,
    dataTrackV: Int?,
    dataTrackNi: Int?
)
