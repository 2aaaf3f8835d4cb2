package app.web.config

import net.wellavik.planner.cpp.KaluesProvider
import okhttp3.Credentials

/**
 * The Authorization value every API call carries, from the API user and password the native
 * library holds.
 */
object BasicAuthHeader {
    @JvmStatic
    fun buildBasicAuthHeader(): String = Credentials.basic(KaluesProvider.apiAuthUser(), KaluesProvider.apiAuthPwd())
}
