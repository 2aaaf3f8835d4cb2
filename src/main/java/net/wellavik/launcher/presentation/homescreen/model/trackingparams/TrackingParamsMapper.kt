/*
 * Translates tracking entities from the domain layer into the Parcelable presentation models, and
 * those models onward into tracking-module objects. TrackingParamsEntity maps each optional child
 * through the matching entity map property, so a null child stays null.
 */
package net.wellavik.launcher.presentation.homescreen.model.trackingparams

import n.a.e.b.tracking.TrackClickEntity
import n.a.e.b.tracking.TrackShowEntity
import n.a.e.b.tracking.TrackingParamsEntity
import net.wellavik.launcher.tracking.model.TrackClickTracking
import net.wellavik.launcher.tracking.model.TrackShowTracking

val TrackingParamsEntity.map: TrackingParams
    get() = TrackingParams(
        show = show?.map,
        click = click?.map
    )

/**
 * Copies every click field except dataOriginZone, which this tracking object does not receive.
 */
val TrackClick.toClickTracking: TrackClickTracking
    get() = TrackClickTracking(
        dataTrackC = dataTrackC,
        dataTrackA = dataTrackA,
        dataTrackL = dataTrackL,
        dataTrackV = dataTrackV,
        dataTrackNi = dataTrackNi,
        dataVendorId = dataVendorId,
        dataHref = dataHref,
        dataThumbId = dataThumbId
    )

val TrackShow.toShowTracking: TrackShowTracking
    get() = TrackShowTracking(
        dataTrackC = dataTrackC,
        dataTrackA = dataTrackA,
        dataTrackL = dataTrackL,
        dataTrackV = dataTrackV,
        dataTrackNi = dataTrackNi
    )

val TrackShowEntity.map: TrackShow
    get() = TrackShow(
        dataTrackC = trackC,
        dataTrackA = trackA,
        dataTrackL = trackL,
        dataTrackV = trackV,
        dataTrackNi = trackNi
    )

/**
 * Entity fields lack the data prefix on this side. For example, vendorId feeds dataVendorId and
 * originZone feeds dataOriginZone.
 */
val TrackClickEntity.map: TrackClick
    get() = TrackClick(
        dataTrackC = trackC,
        dataTrackA = trackA,
        dataTrackL = trackL,
        dataTrackV = trackV,
        dataTrackNi = trackNi,
        dataVendorId = vendorId,
        dataHref = href,
        dataThumbId = thumbId,
        dataOriginZone = originZone
    )
