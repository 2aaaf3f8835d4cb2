/*
 * Looks up cities for the vendor directory: buildCityQuery assembles the parameter map, and
 * fetchCities passes that map to the directory service's city filter call.
 */
package vendor.directory

import android.content.Context
import app.launcher.state.UserSession
import app.legacy.api.LegacyDirectoryApi
import app.network.ApiClientFactory
import io.reactivex.Single
import n.a.h.v.format.NativeScreen
import net.wellavik.datalegacy.api.responses.vendors.VendorsCitiesResponse

internal object CitiesApi {
  fun fetchCities(context: Context, query: Map<String, Any>): Single<VendorsCitiesResponse> {
    val client = ApiClientFactory.createService(LegacyDirectoryApi::class.java, context, NativeScreen.NATIVE_VENDORS)
    return client.getFiltersCities(query)
  }

  fun buildCityQuery(countryId: Int?, searchText: String?): Map<String, Any> {
    val params = HashMap<String, Any>()
    // A null country or search text is left out of the map rather than sent as an empty value.
    countryId?.let { params["countryId"] = it }
    searchText?.let { params["searchText"] = it }
    val userId = UserSession.getInstance().user?.userId
    // The signed-in user's id is added only when a user exists and the id is neither null nor
    // empty.
    if (!userId.isNullOrEmpty()) params["idUser"] = userId
    return params
  }
}
