package net.wellavik.data.network.models.vendors

/**
 * The analytics event of a vendor click; originId and storeFrontId feed the origin and storefront
 * trackers.
 */
data class Click(
    var category: String? = null,
    var action: String? = null,
    var label: String? = null,
    var value: Int? = null,
    var nonInteractor: Int? = null,
    var originId: String? = null,
    var storeFrontId: String? = null
)
