/*
 * Holds one guest's details for Gson mapping. Most fields are nullable and stay null when their
 * keys are absent, while name, ageRange and eventsInfo fall back to an empty string or -1.
 */
package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs

import app.net.convert.Converter
import com.google.gson.annotations.SerializedName

class RemoteGuestInfoInput : Converter {
    val name: String = ""
    var lastName: String? = null
    var id: Int? = null
    var parentId: Int? = null
    var email: String? = null
    var phone: String? = null
    var mobile: String? = null
    var address: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var notes: String? = null
    val ageRange: Int = -1
    /**
     * Gson reads this flag from either "needsHotel" or "isHotelNeed" and writes it as
     * "needsHotel"; if neither key is present it stays false.
     */
    @SerializedName(value = "needsHotel", alternate = ["isHotelNeed"])
    var needsHotel: Boolean = false
    var groupId: Int? = null
    var eventsInfo: String = ""

    /**
     * Per-event entry whose id defaults to -1 when absent; the remaining fields stay null.
     */
    class Event {
        val id: Int = -1
        var menuId: Int? = null
        var tableId: Int? = null
        var listId: Int? = null
        var status: Int? = null
    }
}
