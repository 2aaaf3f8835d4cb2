package net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo

import androidx.annotation.Keep
import com.google.gson.JsonElement
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestGroup

/**
 * The guest form: the guest being edited (null for a new guest), the groups to choose from and
 * the events the guest can be invited to.
 */
@Keep
data class FormInfo(
    val guestInfo: FormInfoGuest? = null,
    val groupList: List<GuestGroup> = emptyList(),
    val eventList: List<FormInfoGuestEvent> = emptyList(),
    val trackingInfo: JsonElement? = null
)
