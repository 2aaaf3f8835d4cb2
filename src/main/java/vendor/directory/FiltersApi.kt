/*
 * Loads vendor search filters: buildFilterQuery turns sector, group, city and broad-search choices
 * into a parameter map, and fetchFilters sends that map through a directory service client.
 */
package vendor.directory

import android.content.Context
import app.legacy.api.LegacyDirectoryApi
import app.network.ApiClientFactory
import io.reactivex.Single
import n.a.h.v.format.NativeScreen
import net.wellavik.data.network.models.vendors.ProvidersCity
import net.wellavik.datalegacy.api.responses.vendors.VendorsFiltersResponse

internal object FiltersApi {
  fun fetchFilters(context: Context, query: Map<String, Any>): Single<VendorsFiltersResponse> {
    val client = ApiClientFactory.createService(LegacyDirectoryApi::class.java, context, NativeScreen.NATIVE_VENDORS)
    return client.getFilters(query)
  }

  fun buildFilterQuery(sectorId: String?, groupId: String?, city: ProvidersCity?, isBroadSearch: Boolean?): Map<String, Any> {
    val params = HashMap<String, Any>()
    // Null or empty ids add no key, so a blank sector or group is simply left out.
    if (!sectorId.isNullOrEmpty()) params["sectorId"] = sectorId
    if (!groupId.isNullOrEmpty()) params["groupId"] = groupId
    city?.let {
      if (!it.townId.isNullOrEmpty()) params["id_poblacion"] = it.townId!!
      if (!it.regionId.isNullOrEmpty()) {
        val regionId = it.regionId!!
        // A region id with the r_ prefix goes under id_region and any other goes under
        // id_provincia; for example, r_12 becomes id_region=r_12.
        if (regionId.startsWith("r_")) params["id_region"] = regionId
        else params["id_provincia"] = regionId
      }
      if (!it.geozoneId.isNullOrEmpty()) params["geoZoneId"] = it.geozoneId!!
    }
    // A null flag sends nothing; otherwise true and false become the strings 1 and 0.
    if (isBroadSearch != null) {
      if (isBroadSearch) params["isBroadSearch"] = "1"
      else params["isBroadSearch"] = "0"
    }
    return params
  }
}
