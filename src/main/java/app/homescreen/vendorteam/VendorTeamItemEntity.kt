/*
 * Holds one vendor team entry with its links, its category details and whether it can be added.
 */
package app.homescreen.vendorteam

data class VendorTeamItemEntity(val title : String, val imageUrl : String, val vendorUrl : String, val editLink : String, val removeLink : String, val categoryId : String, val categoryIcon : String, val categoryDescription : String, val categoryUrl : String, val categoryUrlTools : String, val canAdd : Boolean)
