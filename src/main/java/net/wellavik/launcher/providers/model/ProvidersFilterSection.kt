/*
 * Expandable group of ProvidersFilter items for a list, whose Gson-mapped fields carry a name,
 * group, sector and count.
 */
package net.wellavik.launcher.providers.model

import com.google.gson.annotations.SerializedName
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import net.wellavik.launcher.commons.entities.ProvidersFilter

class ProvidersFilterSection(title: String, items: List<ProvidersFilter>) : ExpandableGroup<ProvidersFilter>(title, items) {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("groupId")
    var groupId: String? = null

    @SerializedName("sectorId")
    var sectorId: String? = null

    @SerializedName("count")
    var count: Int? = null

    /**
     * Has no SerializedName annotation, so Gson maps it by its field name; it defaults to false.
     */
    var isSelected = false

}
