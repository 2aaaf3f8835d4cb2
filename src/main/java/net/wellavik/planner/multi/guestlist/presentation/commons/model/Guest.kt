/*
 * Holds one guest with group, menu, table and list ids, nested related guests, and a mutable
 * parent id and selection flag. The nested Status enum maps serialized strings such as "1" to
 * ATTENDING through Gson.
 */
package net.wellavik.planner.multi.guestlist.presentation.commons.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Guest(
    val id: Int,
    val name: String,
    val lastName: String,
    val status: Status?,
    val groupId: Int,
    val menuId: Int,
    val tableId: Int,
    val listId: Int,
    val relatedGuestList: List<Guest>,
    var parentId: Int? = null,
    var isSelected: Boolean = false,
) {

    val fullName: String
        get() = "$name $lastName"

    /**
     * Derived from the enum's declaration order, not its value; a null status falls back to
     * PENDING and gives 0.
     */
    val statusId: Int
        get() = status?.ordinal ?: Status.PENDING.ordinal

    @Keep
    enum class Status(val value: Int) {
        @SerializedName("0")
        PENDING(0),

        @SerializedName("1")
        ATTENDING(1),

        @SerializedName("2")
        DECLINED(2),

        @SerializedName("-1")
        NONE(-1);

        companion object {
            /**
             * Returns null when no constant matches, for example for 5.
             */
            fun fromValue(id: Int): Status? = values()
                .find { it.value == id }
        }
    }
}
