/*
 * Prepares outgoing OkHttp requests for native screens. It picks a base URL per screen from
 * ApiEnvironment, adds a fixed set of headers and creates a logging interceptor. addHeaders
 * changes the given builder and returns that same builder, so it can be chained before build().
 * When transform is set, it takes the session cookie string from CookieHelper.transform for the
 * web domain. It sends that string only together with the user's user agent.
 */
package app.network.headers

import analytics.FeatureToggles
import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.cookies.CookieHelper
import app.core.environment.ApiEnvironment
import app.core.environment.DeviceInfo
import n.a.h.v.format.NativeScreen
import app.launcher.state.UserSession
import app.web.config.BasicAuthHeader
import app.web.config.ConnectionStateProvider
import app.web.config.PartnerConfig
import net.wellavik.launcher.commons.legacycode.api.models.User
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Request

class RequestHeaders {
    companion object HeaderInterceptor : ConnectionStateProvider {
        fun getBaseUrl(type: NativeScreen): String {
            // Screens not listed get "" as the base URL; the vendors version depends on a feature
            // toggle that is read on every call.
            val baseUrl: String = when (type) {
                NativeScreen.NATIVE_ONBOARDING -> ApiEnvironment.getAppUsersUrl() + ApiEnvironment.getOnboardingVersion() + "/"
                NativeScreen.NATIVE_VENDORS -> ApiEnvironment.getCoreUrl() + "/" + ApiEnvironment.getVendorsVersion(
                    FeatureToggles.isNativeCatalogSpotlightsEnabled
                ) + "/"
                NativeScreen.NATIVE_CHAT -> ApiEnvironment.getCoreUrl() + "/" + ApiEnvironment.getChatVersion() + "/"
                NativeScreen.NATIVE_HOME -> ApiEnvironment.getCoreUrl() + "/" + ApiEnvironment.getHomeVersion() + "/"
                else -> ""
            }
            return baseUrl
        }


        fun addHeaders(context: Context, request: Request.Builder, transform: Boolean): Request.Builder {
            // With transform false, the partner key and session headers are skipped; the headers
            // below are added either way.
            if (transform) {
                request.addHeader("x-app-partner-key", PartnerConfig.partnerKey)
                val webDomain: String = ApiEnvironment.getWebDomain()
                val cookies = CookieHelper.transform(webDomain)
                // The cookie and user-agent headers go together or not at all: both need a
                // non-empty cookie string and a non-empty user agent.
                if (!TextUtils.isEmpty(cookies) && hasUserAgent()) {
                    request.addHeader("x-app-session-cookie", cookies)
                    val session: UserSession = UserSession.getInstance()
                    val user: User = session.user
                    request.addHeader("x-app-user-agent", user.getUserAgent())
                }
            }
            // addHeader appends rather than replaces, so calling addHeaders twice on one builder
            // sends each header twice.
            request.addHeader("Authorization", BasicAuthHeader.buildBasicAuthHeader())
            request.addHeader("Accept", "application/json")
            request.addHeader("x-app-users-android", DeviceInfo.getAppVersion(context))
            request.addHeader("x-app-users-android-version", Build.VERSION.RELEASE)
            request.addHeader("x-app-users-android-customer-user-id", DeviceInfo.getAndroidId(context))
            request.addHeader("x-app-connection-type", getUserAgentSuffix())
            return request
        }

        fun createLogger(): HttpLoggingInterceptor {
            val logger = HttpLoggingInterceptor()
            // At level NONE the interceptor logs nothing until its level is raised.
            logger.level = HttpLoggingInterceptor.Level.NONE
            return logger
        }

        private fun hasUserAgent(): Boolean {
            val session: UserSession = UserSession.getInstance()
            val user: User = session.user
            // The null check comes first, so isNotEmpty is reached only when a user agent exists.
            return user.getUserAgent() != null && UserSession.getInstance().user.getUserAgent().isNotEmpty()
        }
    }
}
