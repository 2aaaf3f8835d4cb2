/*
 * Extension functions turn nullable vendor network data into non-null team entities, replacing
 * missing values with zero, an empty string or an empty list.
 */
package app.homescreen.vendorteam

import net.wellavik.data.network.models.homescreen.VendorData
import net.wellavik.data.network.models.homescreen.VendorDataItem

/**
 * A null response gives counts of 0, blank button fields and an empty item list.
 */
fun VendorData.toEntity(): VendorTeamEntity = VendorTeamEntity(bookedVendorCount = this.response?.hiredVendors?.toInt() ?: 0, totalVendorCount = this.response?.totalVendors?.toInt() ?: 0, ctlButtonTitle = this.response?.button?.title ?: "", ctlButtonUrl = this.response?.button?.url ?: "", items = this.response?.items?.map { it.toEntity() } ?: arrayListOf())
/**
 * Each nullable text field becomes an empty string, while canAdd is copied unchanged.
 */
fun VendorDataItem.toEntity(): VendorTeamItemEntity =
    VendorTeamItemEntity(
        title = this.name ?: "",
        imageUrl = this.image ?: "",
        vendorUrl = this.categoryUrl ?: "",
        editLink = this.editUrl ?: "",
        removeLink = this.removeUrl ?: "",
        categoryId = this.categoryId ?: "",
        categoryIcon = this.categoryIcon ?: "",
        categoryDescription = this.categoryDescription ?: "",
        categoryUrl = this.categoryUrl ?: "",
        categoryUrlTools = this.categoryUrlTools ?: "",
        canAdd = this.canAdd
    )
