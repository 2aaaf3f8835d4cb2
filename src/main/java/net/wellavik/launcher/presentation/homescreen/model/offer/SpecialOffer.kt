/*
 * Holds the special-offers prompt and parcels it: the offer list first, then the two link strings,
 * which CREATOR reads back in the same order. toSpecialOffer builds it from MainDealsEntity.
 */
package net.wellavik.launcher.presentation.homescreen.model.offer

import android.os.Parcel
import android.os.Parcelable
import net.wellavik.domain.homescreen.main.model.MainDealsEntity

/**
 * The special-offers prompt: the deals to pick from and the "view all" link.
 */
data class SpecialOffer(
    val offers: List<Offer>,
    val viewAllTitle: String,
    val viewAllUrl: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Offer goes through its own writeToParcel, and createTypedArrayList with
        // Offer.CREATOR reverses this.
        parcel.writeTypedList(offers)
        parcel.writeString(viewAllTitle)
        parcel.writeString(viewAllUrl)
    }

    companion object CREATOR : Parcelable.Creator<SpecialOffer> {
        override fun createFromParcel(parcel: Parcel) = SpecialOffer(
            parcel.createTypedArrayList(Offer.CREATOR) ?: emptyList(),
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int) = arrayOfNulls<SpecialOffer>(size)
    }
}

/**
 * Copies each deal item field by field into an Offer, keeping the item order; linkTitle and
 * linkUrl become the view-all link.
 */
val MainDealsEntity.toSpecialOffer: SpecialOffer
    get() = SpecialOffer(items.map { Offer(it.id, it.name, it.title, it.description, it.image, it.isNew) }, linkTitle, linkUrl)
