package net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A guest as the form loads it, with its events and the guests related to it. Its fields carry
 * the names of FormInfoGuestEditable's, so one converts into the other.
 */
@Keep
data class FormInfoGuest(
    val id: Int? = null,
    val name: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val mobile: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val notes: String? = null,
    val ageRange: Int = 1,
    @SerializedName(value = "isHotelNeed", alternate = ["needsHotel"])
    val isHotelNeed: Boolean = false,
    val groupId: Int? = null,
    val eventList: List<FormInfoGuestEvent> = emptyList(),
    val relatedGuestList: List<FormInfoGuest> = emptyList()
)
