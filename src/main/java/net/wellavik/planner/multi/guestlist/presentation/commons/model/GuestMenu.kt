/*
 * Names one guest menu by id and name, and canEdit always returns true.
 */
package net.wellavik.planner.multi.guestlist.presentation.commons.model

import androidx.annotation.Keep
import app.entities.events.NamedItem

@Keep
data class GuestMenu(
    override val id: Int,
    override val name: String
) : NamedItem, GuestListGroup {
    override fun canEdit(): Boolean = true
}
