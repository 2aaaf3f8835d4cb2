/*
 * A named form list entry; the defaults give id -1 and an empty name.
 */
package net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto

import androidx.annotation.Keep

@Keep
data class FormList(
    val id: Int = -1,
    val name: String = ""
)
