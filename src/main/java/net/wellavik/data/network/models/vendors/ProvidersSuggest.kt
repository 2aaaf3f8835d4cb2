/*
 * Holds one suggestion entry whose type string can be matched against the companion constants
 * vendor, group or sector.
 */
package net.wellavik.data.network.models.vendors

data class ProvidersSuggest(
    val id: String?,
    val display: String?,
    val url: String?,
    val groupId: String?,
    val sectorId: String?,
    val type: String?,
    val counter: String?
) {
    companion object {
        const val typeVendor = "vendor"
        const val typeGroup = "group"
        const val typeSector = "sector"
    }
}
