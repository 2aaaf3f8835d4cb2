package vendor.directory

import android.content.Context
import app.core.launcher.commons.session.user.provider.UserProvider
import app.legacy.api.LegacyDirectoryApi
import app.network.ApiClientFactory
import i.b.t_2
import n.a.h.v.format.NativeScreen
import net.wellavik.datalegacy.api.responses.vendors.VendorsCitiesResponse

internal object CitiesApi {
  fun fetchCities(context: Context, query: Map<String, Any>): t_2<VendorsCitiesResponse> {
    val client = ApiClientFactory.createService(LegacyDirectoryApi::class.java, context, NativeScreen.NATIVE_VENDORS)
    return client.getFiltersCities(query)
  }

  fun buildCityQuery(countryId: Int?, searchText: String?): Map<String, Any> {
    val params = HashMap<String, Any>()
    countryId?.let { params["countryId"] = it }
    // An empty searchText is still sent; only null is skipped.
    searchText?.let { params["searchText"] = it }
    // The user is read from the session each time this runs. With no user, or an empty id, idUser
    // is left out.
    val userId = UserProvider.getInstance().user?.userId
    if (!userId.isNullOrEmpty()) params["idUser"] = userId
    return params
  }
}
