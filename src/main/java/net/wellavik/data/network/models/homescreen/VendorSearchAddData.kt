package net.wellavik.data.network.models.homescreen

/**
 * tools/main/vendors/add: the page to open after adding a vendor to the team.
 */
data class VendorSearchAddData(
    val url: String?
)
