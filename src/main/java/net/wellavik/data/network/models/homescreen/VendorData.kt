package net.wellavik.data.network.models.homescreen

/**
 * tools/main/vendors: the couple's vendor team (my-vendors card).
 */
data class VendorData(
    val response: Response?
)
