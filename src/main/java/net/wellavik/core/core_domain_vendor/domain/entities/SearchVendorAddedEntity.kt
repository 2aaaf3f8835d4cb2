/*
 * Carries one URL string, which stays empty unless a value is supplied.
 */
package net.wellavik.core.core_domain_vendor.domain.entities

data class SearchVendorAddedEntity(
    val url : String =""
)
