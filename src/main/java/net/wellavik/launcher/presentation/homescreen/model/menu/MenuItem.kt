/*
 * Carries a menu child row across a Parcel. writeToParcel writes title, url and trackingParams in
 * that order, and CREATOR reads them back in the same order, so the two must change together.
 */
package net.wellavik.launcher.presentation.homescreen.model.menu

import android.os.Parcel
import android.os.Parcelable
import net.wellavik.launcher.presentation.homescreen.model.trackingparams.TrackShow

/**
 * A child row of the user menu: a title that opens url.
 */
data class MenuItem(
    val title: String,
    val url: String,
    val trackingParams: TrackShow?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeParcelable(trackingParams, flags)
    }

    companion object CREATOR : Parcelable.Creator<MenuItem> {
        /**
         * A null string read back becomes an empty string, because title and url are non-null.
         */
        override fun createFromParcel(parcel: Parcel) = MenuItem(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readParcelable(TrackShow::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<MenuItem>(size)
    }
}
