/*
 * Holds the selected-guest count and the tables split into available and unavailable lists, each
 * table with a size and availableSites.
 */
package net.wellavik.planner.multi.guestlist.presentation.fragments.movetable.model

import androidx.annotation.Keep

@Keep
class GuestTableInfo(
    val selectedGuestCount: Int,
    val availableTableList: List<Table>,
    val unavailableTableList: List<Table>,
) {

    @Keep
    class Table(
        val id: Int,
        val name: String,
        val size: Int,
        val availableSites: Int,
    )
}
