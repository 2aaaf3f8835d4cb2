/*
 * Pairs optional show and click tracking values; either may be null.
 */
package net.wellavik.launcher.tracking.model

data class TrackingParamsTracking(
    open val show: TrackShowTracking?,
    open val click: TrackClickTracking?
)
