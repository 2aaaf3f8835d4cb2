/*
 * Vendor category record whose id and title are nullable and stay null when not supplied.
 */
package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.vendor

data class RemoteVendorCategoryEntity(
    val id: Int? = null,
    val title: String? = null
)
