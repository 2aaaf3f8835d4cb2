package net.wellavik.data.network.models.homescreen

/**
 * tools/main/vendors/search: vendors whose name matches, and a link to add one that is not listed.
 */
data class VendorSearchData(
    val results: Results?
) {
    data class Results(val items: List<Item>?, val bottomLink: LinkData?)

    data class Item(val idEmpresa: String, val nombreEmpresa: String, val nombrePoblacion: String?)
}
