/*
 * Bundles optional show and click tracking data into one Parcelable. Each child's own parcel form
 * is nested behind a 1/0 presence flag, and show is written and read before click.
 */
package net.wellavik.launcher.presentation.homescreen.model.trackingparams

import android.os.Parcel
import android.os.Parcelable

data class TrackingParams(
    val show: TrackShow?,
    val click: TrackClick?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null child writes only 0. A present child writes 1 followed by its own fields inline,
        // which is where createFromParcel expects to find them.
        show?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        click?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<TrackingParams> {

        override fun createFromParcel(parcel: Parcel) = TrackingParams(
            if (parcel.readInt() != 0) {
                TrackShow.createFromParcel(parcel)
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                TrackClick.createFromParcel(parcel)
            } else {
                null
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<TrackingParams>(size)
    }
}
