/*
 * Holds a subcategory's group, sector and title and lets Android move it through a Parcel:
 * writeToParcel writes the strings, and CREATOR rebuilds the object through the Parcel
 * constructor.
 */
package vendors.categories

import android.os.Parcel
import android.os.Parcelable

data class ProvidersSubcategoryItem(
        val groupId: String?,
        val sectorId: String?,
        val categoryTitle: String?,
        val highlighted: Boolean? = false) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them, so the two orders must stay
     * in step or the fields get swapped.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(sectorId)
        parcel.writeString(categoryTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProvidersSubcategoryItem> {
        override fun createFromParcel(parcel: Parcel): ProvidersSubcategoryItem {
            return ProvidersSubcategoryItem(parcel)
        }

        override fun newArray(size: Int): Array<ProvidersSubcategoryItem?> {
            return arrayOfNulls(size)
        }
    }


}
