/*
 * Describes a guest group with fixed removal and editing permissions.
 */
package net.wellavik.planner.multi.guestlist.presentation.commons.model

import androidx.annotation.Keep
import app.entities.events.NamedItem

@Keep
data class GuestGroup(
    override val id: Int,
    override val name: String,
    val canRemove: Boolean,
    private val canEdit: Boolean
) : NamedItem, GuestListGroup {
    /**
     * Exposes the private canEdit flag through the GuestListGroup method.
     */
    override fun canEdit(): Boolean = canEdit
}
