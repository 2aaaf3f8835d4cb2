/*
 * Models one event of the guest form. The chosen list, menu, table and status are nullable vars so
 * the form can change them in place, while the offered options and flags are read-only.
 * SerializedName maps the JSON keys isMenuEnabled and isTableEnabled onto hasMenus and hasTables;
 * hasLists has no annotation and is read under its own name.
 */
package net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto.FormList
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto.FormMenu
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto.FormTable

/**
 * One event of the form: the guest's status and choices there, and the lists, menus and tables
 * to choose from.
 */
@Keep
data class FormInfoGuestEvent(
    val id: Int,
    var selectedList: SelectedList? = null,
    var selectedMenu: SelectedMenu? = null,
    var selectedTable: SelectedTable? = null,
    var status: Guest.Status? = null,
    val title: String? = null,
    @SerializedName("isMenuEnabled")
    val hasMenus: Boolean = false,
    @SerializedName("isTableEnabled")
    val hasTables: Boolean = false,
    val hasLists: Boolean = false,
    val listList: List<FormList> = emptyList(),
    val menuList: List<FormMenu> = emptyList(),
    val tableList: List<FormTable> = emptyList()
) {
    @Keep
    data class SelectedList(val id: Int, val title: String)

    @Keep
    data class SelectedMenu(val id: Int, val title: String)

    /**
     * Unlike a chosen list or menu, a chosen table also carries its seat count and its type as
     * text.
     */
    @Keep
    data class SelectedTable(val id: Int, val name: String, val size: Int, val type: String)
}
