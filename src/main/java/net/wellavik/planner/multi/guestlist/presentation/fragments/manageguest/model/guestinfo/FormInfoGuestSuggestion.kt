package net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo

import androidx.annotation.Keep

/**
 * A guest already on the list whose name matches what is typed; the suggestion list shows its
 * full name.
 */
@Keep
data class FormInfoGuestSuggestion(
    val id: Int? = null,
    val name: String? = null,
    val lastName: String? = null,
    val email: String? = null
) {
    override fun toString() = listOfNotNull(name, lastName).joinToString(" ")
}
