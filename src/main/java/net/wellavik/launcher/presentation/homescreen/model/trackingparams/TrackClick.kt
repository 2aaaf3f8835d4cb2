/*
 * Carries the five shared tracking values plus vendor, href, thumb and origin-zone fields for a
 * click, and flattens them into an Android Parcel. writeToParcel and createFromParcel must walk
 * the fields in the same order, because a Parcel stores no field names. Nullable Ints are stored
 * as a presence flag followed by the value.
 */
package net.wellavik.launcher.presentation.homescreen.model.trackingparams

import android.os.Parcel
import android.os.Parcelable

data class TrackClick(
    val dataTrackC: String?,
    val dataTrackA: String?,
    val dataTrackL: String?,
    val dataTrackV: Int?,
    val dataTrackNi: Int?,
    val dataVendorId: String?,
    val dataHref: String?,
    val dataThumbId: String?,
    val dataOriginZone: String?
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
        // A null Int cannot be written directly, so a present value is written as 1 and then the
        // value, while null is written as a lone 0. For example, 7 becomes 1,7.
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
        parcel.writeString(dataVendorId)
        parcel.writeString(dataHref)
        parcel.writeString(dataThumbId)
        parcel.writeString(dataOriginZone)
    }

    companion object CREATOR : Parcelable.Creator<TrackClick> {

        /**
         * Reads the fields back in write order. A flag of 0 yields null without consuming a value,
         * which keeps the later fields aligned.
         */
        override fun createFromParcel(parcel: Parcel) = TrackClick(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<TrackClick>(size)
    }
}
