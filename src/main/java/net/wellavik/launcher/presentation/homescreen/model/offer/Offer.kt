/*
 * Carries one offer across a Parcel: five strings, then isNew as an int, which CREATOR reads back
 * in the same order.
 */
package net.wellavik.launcher.presentation.homescreen.model.offer

import android.os.Parcel
import android.os.Parcelable

/**
 * One deal of the special-offers prompt.
 */
data class Offer(
    val id: String,
    val name: String,
    val title: String,
    val description: String,
    val image: String,
    val isNew: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        // isNew is written as 1 or 0 because writeToParcel stores it as an int; createFromParcel
        // treats any non-zero value as true.
        parcel.writeInt(if (isNew) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Offer> {
        /**
         * Null strings come back as empty strings, because every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = Offer(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<Offer>(size)
    }
}
