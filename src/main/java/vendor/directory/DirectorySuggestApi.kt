/*
 * Requests vendor suggestions: buildSuggestQuery wraps the search text in a map, and suggest sends
 * that map through a directory service client for the vendor screen.
 */
package vendor.directory

import android.content.Context
import app.legacy.api.LegacyDirectoryApi
import app.network.ApiClientFactory
import io.reactivex.Single
import n.a.h.v.format.NativeScreen
import net.wellavik.datalegacy.api.responses.vendors.DirectorySuggestResponse

internal object DirectorySuggestApi {
  fun suggest(context: Context, query: Map<String, Any>): Single<DirectorySuggestResponse> {
    val client = ApiClientFactory.createService(LegacyDirectoryApi::class.java, context, NativeScreen.NATIVE_VENDORS)
    return client.suggestVendors(query)
  }

  fun buildSuggestQuery(query: String?): Map<String, Any> {
    val params = HashMap<String, Any>()
    // A null query yields an empty map, but an empty string is still sent.
    query?.let { params["query"] = it }
    return params
  }
}
