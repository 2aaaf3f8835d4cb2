/*
 * Holds a providers filter that Gson fills from the named JSON keys and that Android can pass
 * between components as a Parcelable. The Parcel constructor must read the five fields in the same
 * order that writeToParcel writes them.
 */
package net.wellavik.launcher.commons.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProvidersFilter(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("groupId")
    var groupId: String? = null,
    @SerializedName("sectorId")
    var sectorId: String? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("current")
    var current: Boolean? = null
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, so a null count or current comes back as 0 or
     * false, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(groupId)
        parcel.writeString(sectorId)
        parcel.writeInt(count ?: 0)
        // A true current is written as 1, and a false or null one as 0.
        parcel.writeInt(if (current == true) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android's Parcelable lookup expects the creator object under the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ProvidersFilter> {
        override fun createFromParcel(parcel: Parcel): ProvidersFilter = ProvidersFilter(parcel)

        override fun newArray(size: Int): Array<ProvidersFilter?> = arrayOfNulls(size)
    }
}
