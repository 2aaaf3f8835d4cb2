/*
 * Parcelable form of the five shared tracking values for a show, written in a fixed order that
 * createFromParcel reads back the same way. Its layout matches the first five fields of TrackClick
 * and ends there.
 */
package net.wellavik.launcher.presentation.homescreen.model.trackingparams

import android.os.Parcel
import android.os.Parcelable

data class TrackShow(
    val dataTrackC: String?,
    val dataTrackA: String?,
    val dataTrackL: String?,
    val dataTrackV: Int?,
    val dataTrackNi: Int?
) : Track(
    dataTrackC,
    dataTrackA,
    dataTrackL,
    dataTrackV,
    dataTrackNi
), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataTrackC)
        parcel.writeString(dataTrackA)
        parcel.writeString(dataTrackL)
        // The presence flag comes before the value. For example, 3 is written as 1,3, and null is
        // written as 0 alone.
        if (dataTrackV != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataTrackV)
        } else {
            parcel.writeInt(0)
        }
        if (dataTrackNi != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataTrackNi)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrackShow> {

        /**
         * Each readInt flag is read before its value, so this argument order must match
         * writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel) = TrackShow(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun newArray(size: Int) = arrayOfNulls<TrackShow>(size)
    }
}
