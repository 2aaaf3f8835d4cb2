/*
 * Carries a vendor summary section whose totalVendors and hiredVendors counts are nullable
 * strings, not numbers.
 */
package net.wellavik.data.network.models.homescreen

data class Response(
    val totalVendors: String?,
    val title: String?,
    val button: LinkData?,
    val hiredVendors: String?,
    val items: List<VendorDataItem>?
)
