/*
 * Summarizes booked and total vendor counts, a call-to-action button and the vendor items.
 */
package app.homescreen.vendorteam

data class VendorTeamEntity(val bookedVendorCount : Int, val totalVendorCount: Int, val ctlButtonTitle : String, val ctlButtonUrl : String, val items : List<VendorTeamItemEntity>)
