/*
 * Holds a vendor category's numeric id, title and icon name, all required.
 */
package net.wellavik.core.core_domain_vendor.domain.entities

data class VendorCategoryEntity(
    val categoryId : Int,
    val title : String,
    val iconName : String
)
