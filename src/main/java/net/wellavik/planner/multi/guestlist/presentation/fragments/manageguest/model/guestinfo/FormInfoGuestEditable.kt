package net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The guest the form edits. Not a data class: the form finds an editable again by its hashCode
 * while its fields change.
 */
@Keep
class FormInfoGuestEditable(
    var id: Int? = null,
    var name: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var mobile: String? = null,
    var address: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipCode: String? = null,
    var notes: String? = null,
    var ageRange: Int = 1,
    var isHotelNeed: Boolean = false,
    var groupId: Int? = null,
    var groupName: String? = null,
    var eventList: MutableList<FormEventInfo>? = mutableListOf(),
    var isRelatedGuest: Boolean = false,
    var isCouple: Boolean = false,
    var shareUrl: String? = null,
    var dirtyGuest: Boolean = false
) {

    /**
     * The guest's place in one event: its status value and the menu, list and table chosen.
     */
    @Keep
    class FormEventInfo(
        val id: Int,
        var status: Int? = null,
        var selectedMenu: Selected? = null,
        var selectedList: Selected? = null,
        var selectedTable: Selected? = null
    )

    /**
     * A table is named by `name`, a menu or list by `title`; both read into title.
     */
    @Keep
    class Selected(
        val id: Int? = null,
        @SerializedName(value = "title", alternate = ["name"])
        val title: String? = null
    )
}
