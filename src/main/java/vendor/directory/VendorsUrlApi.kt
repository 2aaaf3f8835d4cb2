/*
 * Loads vendors for a search URL: buildUrlQuery assembles the URL, page and geo IP preference, and
 * fetchVendorsByUrl sends that map through a directory service client.
 */
package vendor.directory

import android.content.Context
import app.legacy.api.LegacyDirectoryApi
import app.network.ApiClientFactory
import io.reactivex.Single
import n.a.h.v.format.NativeScreen
import net.wellavik.datalegacy.api.responses.vendors.VendorsResponse
import analytics.FeatureToggles

internal object VendorsUrlApi {
  fun fetchVendorsByUrl(context: Context, query: Map<String, Any>): Single<VendorsResponse> {
    val client = ApiClientFactory.createService(LegacyDirectoryApi::class.java, context, NativeScreen.NATIVE_VENDORS)
    return client.getSearchUrl(query)
  }

  fun buildUrlQuery(url: String?, page: Int?, geoIpId: String?): Map<String, Any> {
    val params = HashMap<String, Any>()
    if (!url.isNullOrEmpty()) params["url"] = url
    if (page != null) params["NumPage"] = page
    // The geo IP id is sent only while the spotlights feature toggle is on and the id is
    // non-empty; otherwise the key is left out.
    if (FeatureToggles.isNativeCatalogSpotlightsEnabled && hasGeoIpId(geoIpId)) {
      params["prefGeoIpId"] = geoIpId!!
    }
    return params
  }

  fun hasGeoIpId(geoIpId: String?): Boolean =
    !geoIpId.isNullOrEmpty()
}
