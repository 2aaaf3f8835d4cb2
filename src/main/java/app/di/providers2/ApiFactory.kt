/*
 * Creates API services from a ProviderSource, and builds ProviderSource objects backed by
 * RetrofitProvider. One variant carries a cookie transformer and a session key, and the other has
 * neither. The service methods pass an interface class to the client's create call; the client
 * methods only construct providers.
 */
package app.di.providers2

import app.network.client.RetrofitProvider
import app.vendors.api.VendorSearchApi
import app.vendors.api.VendorFiltersApi
import app.web.config.ConnectionTypeSource
import app.web.config.ProviderSource
import app.web.config.TextTransformer
import okhttp3.logging.HttpLoggingInterceptor

class ApiFactory{
    fun createPrimaryService(restApi: ProviderSource): VendorSearchApi {
        return restApi.client.create(VendorSearchApi::class.java)
    }
    fun createSecondaryService(restApi: ProviderSource): VendorFiltersApi {
        return restApi.client.create(VendorFiltersApi::class.java)
    }
    fun createCookieClient(
        cookiesProvider: TextTransformer,
        domain: String,
        sessionKey: String?,
        url: String,
        requestHeaders: Map<String, String>,
        connectionTypeProvider: ConnectionTypeSource,
        logging: HttpLoggingInterceptor
    ): ProviderSource {
        // logging moves to fourth place in the constructor call, ahead of url, which differs from
        // this method's parameter order.
        return RetrofitProvider(cookiesProvider, domain, sessionKey, logging, url, requestHeaders, connectionTypeProvider)
    }

    fun createPlainClient(
        domain: String,
        url: String,
        requestHeaders: Map<String, String>,
        connectionTypeProvider: ConnectionTypeSource,
        logging: HttpLoggingInterceptor
    ): ProviderSource {
        // null is passed for both the cookie transformer and the session key.
        return RetrofitProvider(null, domain, null, logging, url, requestHeaders, connectionTypeProvider)
    }
}
