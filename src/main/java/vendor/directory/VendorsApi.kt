package vendor.directory

import android.content.Context
import app.legacy.api.LegacyDirectoryApi
import app.network.ApiClientFactory
import io.reactivex.Single
import n.a.h.v.format.NativeScreen
import net.wellavik.datalegacy.api.responses.vendors.VendorsResponse

/**
 * Vendor search requests and the query params they send.
 */
internal object VendorsApi {

  // ── Pure helpers ──────────────

  fun hasGeoIpId(geoIpId: String?): Boolean =
    !geoIpId.isNullOrEmpty()

  fun hasSector(sectorId: String?): Boolean =
    !sectorId.isNullOrEmpty()

  fun hasGroup(groupId: String?): Boolean =
    !groupId.isNullOrEmpty()

  fun hasRegion(regionId: String?): Boolean =
    !regionId.isNullOrEmpty()

  fun hasTown(townId: String?): Boolean =
    !townId.isNullOrEmpty()

  fun hasGeozone(geozoneId: String?): Boolean =
    !geozoneId.isNullOrEmpty()

  fun hasDistance(distance: String?): Boolean =
    !distance.isNullOrEmpty()

  fun hasLatitude(latitude: String?): Boolean =
    !latitude.isNullOrEmpty()

  fun hasLongitude(longitude: String?): Boolean =
    !longitude.isNullOrEmpty()

  fun hasPage(page: Int?): Boolean =
    page != null

  /**
   * Only sends "mode" when a mode is given and either a location param is present
   * or the mode is 4.
   */
  fun shouldSendMode(
    regionId: String?,
    townId: String?,
    geozoneId: String?,
    distance: String?,
    latitude: String?,
    longitude: String?,
    mode: Int?
  ): Boolean {
    val hasLocation = hasRegion(regionId) || hasTown(townId) || hasGeozone(geozoneId) ||
      hasDistance(distance) || hasLatitude(latitude) || hasLongitude(longitude)
    // Mode 4 is sent even with no location fields. Any other mode needs at least one of region,
    // town, geozone, distance, latitude or longitude. Example: mode 2 with only latitude is sent,
    // and mode 2 with nothing else is not.
    val isGlobalSearch = mode != null && 4 == mode
    return (hasLocation || isGlobalSearch) && mode != null
  }

  /**
   * Returns a copy of the map with the "NumPage" param added when a page is given.
   */
  fun withPage(query: Map<String, Any>?, page: Int?): Map<String, Any> {
    val params = HashMap<String, Any>()
    // The caller's map is copied, not changed. A null query gives a map holding only NumPage, or
    // an empty map.
    query?.let { params.putAll(it) }
    if (hasPage(page)) {
      params["NumPage"] = page!!
    }
    return params
  }

  /**
   * Builds location query params from region, town, geozone.
   * Region starting with "r_" goes to id_region, otherwise id_provincia.
   */
  fun buildLocationParams(
    regionId: String?,
    townId: String?,
    geozoneId: String?
  ): Map<String, Any> {
    val params = HashMap<String, Any>()
    if (hasRegion(regionId)) {
      // Example: "r_12" goes to id_region, while "45" goes to id_provincia.
      if (regionId!!.startsWith("r_")) params["id_region"] = regionId
      else params["id_provincia"] = regionId
    }
    if (hasTown(townId)) params["id_poblacion"] = townId!!
    if (hasGeozone(geozoneId)) params["id_geozona"] = geozoneId!!
    return params
  }

  /**
   * Builds the vendor search query params from explicit parameters.
   */
  fun buildVendorParams(
    sectorId: String?,
    groupId: String?,
    regionId: String?,
    townId: String?,
    geozoneId: String?,
    distance: String?,
    latitude: String?,
    longitude: String?,
    page: Int?,
    mode: Int?,
    geoIpId: String?
  ): Map<String, Any> {
    val params = HashMap<String, Any>()
    if (hasSector(sectorId)) params["id_sector"] = sectorId!!
    if (hasGroup(groupId)) params["id_grupo"] = groupId!!
    if (hasDistance(distance)) params["distance"] = distance!!
    if (hasLatitude(latitude)) params["lat"] = latitude!!
    if (hasLongitude(longitude)) params["long"] = longitude!!
    if (hasPage(page)) params["NumPage"] = page!!
    if (hasGeoIpId(geoIpId)) params["prefGeoIpId"] = geoIpId!!
    // The mode check looks at region, town and geozone even though their params are only added
    // below.
    if (shouldSendMode(regionId, townId, geozoneId, distance, latitude, longitude, mode)) {
      params["mode"] = mode!!
    }
    // Merge in location params
    params.putAll(buildLocationParams(regionId, townId, geozoneId))
    return params
  }

  /**
   * If the query contains filter-specific keys (faqs, availability, popularPriceRange, capacityRange),
   * uses searchFilteredVendors, which takes them as separate arguments.
   * Otherwise uses searchVendorsLegacy with the whole query.
   */
  val filterParamKeys = arrayOf("faqs", "availability", "popularPriceRange", "capacityRange")

  @Suppress("UNCHECKED_CAST")
  fun fetchVendors(context: Context, query: Map<String, Any>): Single<VendorsResponse> {
    // One of these keys being present is enough to switch endpoints, even if the other three are
    // absent.
    val hasFilterParams = filterParamKeys.any { query.containsKey(it) }
    return if (hasFilterParams) {
      // This copy absorbs the removals below, so the caller's map keeps the filter keys.
      val params = HashMap<String, Any>(query)
      val client = ApiClientFactory.createService(LegacyDirectoryApi::class.java, context, NativeScreen.NATIVE_VENDORS)
      // The removal order must match the order of filterParamKeys. An absent key passes null. A
      // value that is not an Iterable fails the cast and throws a ClassCastException.
      client.searchFilteredVendors(
        params.remove(filterParamKeys[0]) as Iterable<String>?,
        params.remove(filterParamKeys[1]) as Iterable<String>?,
        params.remove(filterParamKeys[2]) as Iterable<String>?,
        params.remove(filterParamKeys[3]) as Iterable<String>?,
        params
      )
    } else {
      val client = ApiClientFactory.createService(LegacyDirectoryApi::class.java, context, NativeScreen.NATIVE_VENDORS)
      client.searchVendorsLegacy(query)
    }
  }
}
