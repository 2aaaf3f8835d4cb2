/*
 * Searches vendors by name: buildNameQuery maps the sector id and search text to the keys the
 * service expects, and searchByName sends that map through a vendor-screen client.
 */
package vendor.directory

import android.content.Context
import app.legacy.api.LegacyDirectoryApi
import app.network.ApiClientFactory
import io.reactivex.Single
import n.a.h.v.format.NativeScreen
import net.wellavik.data.network.response.vendors.VendorsByNameResponse

internal object VendorsByNameApi {
  fun searchByName(context: Context, query: Map<String, Any>): Single<VendorsByNameResponse> {
    val client = ApiClientFactory.createService(LegacyDirectoryApi::class.java, context, NativeScreen.NATIVE_VENDORS)
    return client.searchByName(query)
  }

  fun buildNameQuery(sectorId: String?, text: String?): Map<String, Any> {
    val params = HashMap<String, Any>()
    // Each key is added only for a non-empty value, so blank input for both gives an empty map.
    if (!sectorId.isNullOrEmpty()) params["id_sector"] = sectorId
    if (!text.isNullOrEmpty()) params["txtStrSearch"] = text
    return params
  }
}
