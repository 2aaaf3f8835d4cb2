/*
 * Extension functions that copy network tracking data into tracking entities field by field.
 */
package n.a.e.b.tracking

import net.wellavik.data.network.models.homescreen.TrackClickData
import net.wellavik.data.network.models.homescreen.TrackShowData
import net.wellavik.data.network.models.homescreen.TrackingParamsData

/**
 * Arguments are positional in constructor order; swapping two String? fields would compile and
 * silently mix values.
 */
fun TrackClickData.toEntity(): TrackClickEntity =
    TrackClickEntity(
        dataTrackC,
        dataTrackA,
        dataTrackL,
        dataTrackV,
        dataTrackNi,
        dataVendorId,
        dataHref,
        dataThumbId,
        dataOriginZone
    )

fun TrackShowData.toEntity(): TrackShowEntity =
    TrackShowEntity(
        dataTrackC,
        dataTrackA,
        dataTrackL,
        dataTrackV,
        dataTrackNi
    )

/**
 * A null show or click stays null through the safe call.
 */
fun TrackingParamsData.toEntity(): TrackingParamsEntity =
    TrackingParamsEntity(
        show?.toEntity(),
        click?.toEntity()
    )
