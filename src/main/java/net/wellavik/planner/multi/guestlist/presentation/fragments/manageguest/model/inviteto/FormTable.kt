/*
 * A form table entry with name, size and type; by default id and size are -1 and the strings are
 * empty.
 */
package net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto

import androidx.annotation.Keep

@Keep
data class FormTable(
    val id: Int = -1,
    val name: String = "",
    val size: Int = -1,
    val type: String = ""
)
