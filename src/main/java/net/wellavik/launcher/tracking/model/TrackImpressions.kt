/*
 * Passes the first six constructor values to TrackingInfo and keeps trackImpressions, a nullable
 * list of strings, as its own property.
 */
package net.wellavik.launcher.tracking.model

import net.wellavik.data.base.TrackingInfo

class TrackImpressions(
    tag: String?,
    action: String?,
    label: String?,
    source: String?,
    params: Map<String,String>?,
    extras: Map<String,String>?,

    val trackImpressions: List<String>?): TrackingInfo(tag, action, label, source, params, extras)
