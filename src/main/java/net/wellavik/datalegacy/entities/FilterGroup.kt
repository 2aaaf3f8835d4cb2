/*
 * Mutable group of ProvidersFilter items with name, ids and count; every field defaults to null.
 */
package net.wellavik.datalegacy.entities

import net.wellavik.launcher.commons.entities.ProvidersFilter

data class FilterGroup(
    var name: String? = null,
    var groupId: String? = null,
    var sectorId: String? = null,
    var count: Int? = null,
    var items: List<ProvidersFilter>? = null
)
