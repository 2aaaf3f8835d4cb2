/*
 * Mutable location record that implements Serializable, so instances can be passed as serialized
 * objects; every field defaults to null except the three trailing flags.
 */
package net.wellavik.data.network.models.vendors

import java.io.Serializable

data class ProvidersCity(
    var home: Boolean? = null,
    var townId: String? = null,
    var townName: String? = null,
    var regionId: String? = null,
    var regionName: String? = null,
    var geozoneId: String? = null,
    var geozoneName: String? = null,
    var geoPreferencesId: String? = null,
    var resultType: String? = null,
    var nearToMe: Boolean? = false,
    var removeFilters: Boolean? = false,
    var clickable: Boolean? = true
) :
    Serializable
