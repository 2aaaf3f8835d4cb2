/*
 * Gathers network configuration as static helpers on a class whose private constructor blocks
 * instantiation. Endpoint URLs come from ApiEnvironment, identity headers from DeviceInfo and the
 * user agent from the current UserSession. The connection and cookie sources are returned as
 * shared objects. These values fit RetrofitProvider's constructor parameters, and the keys built
 * in getRequestHeaders are the ones its interceptor reads back.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import analytics.FeatureToggles
import analytics.UserAgentHelper
import app.core.environment.ApiEnvironment
import app.core.environment.DeviceInfo
import app.cookies.CookieHelper
import app.launcher.state.UserSession
import app.web.config.ConnectionStateMonitor
import app.web.config.ConnectionTypeSource
import app.web.config.NetworkMonitor
import app.web.config.TextTransformer

class AppConfig private constructor() {
    companion object {


        @JvmStatic
        fun isDebugMode(): Boolean {
            return false
        }

        @JvmStatic
        fun getConnectionInfo(): ConnectionTypeSource? {
            return NetworkMonitor
        }

        @JvmStatic
        fun getSharedPreferences(context: Context): SharedPreferences {
            return PreferenceManager.getDefaultSharedPreferences(context)
        }

        @JvmStatic
        fun getHomeUrl(context: Context): String {
            return ApiEnvironment.getCoreUrl() + "/" + ApiEnvironment.getHomeVersion() + "/"
        }

        @JvmStatic
        fun getVendorsUrl(context: Context): String {
            // The feature toggle chooses between the expanded and plain vendors version. With the
            // current ApiVersions table, both are v6, so either choice gives the same URL.
            return ApiEnvironment.getCoreUrl() + "/" + ApiEnvironment.getVendorsVersion(FeatureToggles.isNativeCatalogSpotlightsEnabled) + "/"
        }

        @JvmStatic
        fun getUserAgent(context: Context): String {
            // When the session has no user, null is passed as the agent.
            return UserAgentHelper.buildUserAgent(
                context,
                UserSession.getInstance().user?.getUserAgent(),
                ConnectionStateMonitor
            )
        }


        @JvmStatic
        fun getStrings(): TextTransformer {
            return CookieHelper
        }

        @JvmStatic
        fun getWebDomain(context: Context): String {
            return ApiEnvironment.getWebDomain()
        }

        @JvmStatic
        fun getRequestHeaders(context: Context): Map<String, String> {
            // These keys must stay identical to the ones RetrofitProvider looks up. A key missing
            // there becomes an empty header value.
            return mapOf(
                "x-app-users-android" to DeviceInfo.getAppVersion(context),
                "x-app-users-android-customer-user-id" to DeviceInfo.getAndroidId(context)
            )
        }
    }
}
