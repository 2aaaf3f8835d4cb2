/*
 * Holds a pending guest's id, names and email. fullName joins the first and last name with one
 * space.
 */
package net.wellavik.planner.multi.guestlist.presentation.commons.model

import androidx.annotation.Keep

@Keep
data class PendingGuest(
    val id: Int,
    val name: String,
    val lastName: String,
    val email: String
) {
    val fullName: String
        get() = "$name $lastName"
}
