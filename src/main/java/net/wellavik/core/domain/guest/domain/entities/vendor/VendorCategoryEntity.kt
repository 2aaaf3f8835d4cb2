/*
 * Plain holder pairing a vendor category's numeric id with its title.
 */
package net.wellavik.core.domain.guest.domain.entities.vendor

class VendorCategoryEntity(
    val id: Int = 0,
    val title: String = ""
)
