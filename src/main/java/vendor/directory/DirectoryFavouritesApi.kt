/*
 * Fetches directory favourites by asking the client factory for a directory service client tagged
 * with the vendor screen and returning its request as an RxJava Single.
 */
package vendor.directory

import android.content.Context
import app.legacy.api.LegacyDirectoryApi
import app.network.ApiClientFactory
import io.reactivex.Single
import n.a.h.v.format.NativeScreen
import net.wellavik.datalegacy.api.responses.vendors.DirectoryFavouritesResponse

internal object DirectoryFavouritesApi {
  fun fetchFavourites(context: Context): Single<DirectoryFavouritesResponse> {
    val client = ApiClientFactory.createService(LegacyDirectoryApi::class.java, context, NativeScreen.NATIVE_VENDORS)
    return client.getFavourites()
  }
}
