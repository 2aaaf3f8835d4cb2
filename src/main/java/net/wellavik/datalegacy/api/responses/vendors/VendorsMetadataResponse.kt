/*
 * Holds one page of vendor search results: paging counts, the searched location, the vendor list,
 * suggestion and spotlight blocks, impression tracking strings and sector and group ids, all
 * nullable.
 */
package net.wellavik.datalegacy.api.responses.vendors

import net.wellavik.data.network.models.vendors.ProvidersCity
import net.wellavik.data.network.models.vendors.ProvidersVendor

data class VendorsMetadataResponse(
    val totalItems: Int?,
    val itemsPerPage: Int?,
    val numPage: Int?,
    val location: ProvidersCity?,
    val isBroadSearch: Int?,
    val items: List<ProvidersVendor>?,
    val suggest: VendorsSuggestResponse?,
    val spotlight: VendorsSpotlightResponse?,
    val trackImpressions: List<String>?,
    val sectorId: String?,
    val groupId: String?,
)
