/*
 * A form value tied to one event, with nullable id and value, tagged by a Type: attendance, table,
 * menu or list.
 */
package net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto

import androidx.annotation.Keep

@Keep
data class FormEventProperty(
    val id: Int?,
    val value: String? = null,
    val type: Type,
    val eventId: Int,
) {

    @Keep
    enum class Type {
        ATTENDANCE,
        TABLE,
        MENU,
        LIST
    }

    /**
     * Age ids run adult 1, child 2, baby 3, though declared in another order.
     */
    companion object {
        const val AGE_CHILD_ID = 2
        const val AGE_BABY_ID = 3
        const val AGE_ADULT_ID = 1
    }
}
