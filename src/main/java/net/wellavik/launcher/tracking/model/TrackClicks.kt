/*
 * Passes the first six constructor values to TrackingInfo and keeps only trackingClicks, a
 * nullable string, as its own property.
 */
package net.wellavik.launcher.tracking.model

import net.wellavik.data.base.TrackingInfo

class TrackClicks(
    tag: String?,
    action: String?,
    label: String?,
    source: String?,
    params: Map<String,String>?,
    extras: Map<String,String>?,

    val trackingClicks: String?): TrackingInfo(tag, action, label, source, params, extras)
