/*
 * Describes a seating table with a seat count and a shape, and canEdit always returns true. Unlike
 * the other groups, it does not implement NamedItem.
 */
package net.wellavik.planner.multi.guestlist.presentation.commons.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GuestTable(
    override val id: Int,
    override val name: String,
    val size: Int,
    val type: Type
) : GuestListGroup {

    override fun canEdit(): Boolean = true

    @Keep
    enum class Type(val value: String) {
        @SerializedName("round")
        ROUND("round"),

        @SerializedName("square")
        SQUARE("square"),

        @SerializedName("generic")
        GENERIC("generic"),

        @SerializedName("2side")
        RECTANGULAR("2side"),

        @SerializedName("1side")
        RECTANGULAR_ONE_SIDE("1side");
    }
}
