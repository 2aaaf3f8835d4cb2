package net.wellavik.domain.homescreen.vendorsearch.model

/**
 * The page to open once a vendor joined the team.
 */
data class VendorSearchAddEntity(
    val url: String?
)
