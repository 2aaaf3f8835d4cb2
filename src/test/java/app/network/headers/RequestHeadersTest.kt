/*
 * Checks how RequestHeaders builds the base URL for each native screen and the header set of a
 * request. setUp gives ApiEnvironment a preference reader where two domain keys are set and every
 * other key falls back to the default passed in. It also puts the basic-auth user, password and
 * partner key in system properties and fixes the Android id. tearDown clears those properties and
 * the user's UC, so the session cookie does not carry over into another test.
 */
package app.network.headers

import android.provider.Settings
import app.core.environment.ApiEnvironment
import app.core.versions.prefs.PreferenceReader
import app.core.versions.prefs.StringsProvider
import app.launcher.state.UserSession
import n.a.h.v.format.NativeScreen
import okhttp3.Credentials
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RequestHeadersTest {

    @Before
    fun setUp() {
        val settings = mapOf("App\$Domain" to "planner.test", "App\$DomainApi" to "users.local")
        ApiEnvironment.init(object : PreferenceReader {
            // Unknown keys return the default that was passed in, so only the two domain settings
            // differ from the built-in values.
            override fun getPreference(key: String, value: String): String? = settings[key] ?: value
        }, object : StringsProvider {
            // Every string resource resolves to an empty string here.
            override fun getStringResource(keyResource: Int): String = ""
        }, 0)
        System.setProperty("apiAuthUser", "app")
        System.setProperty("apiAuthPwd", "secret")
        System.setProperty("apiPartner", "partner-7")
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() {
        listOf("apiAuthUser", "apiAuthPwd", "apiPartner").forEach { System.clearProperty(it) }
        UserSession.getInstance().user.setUc(null)
    }

    @Test
    fun baseUrlPerScreenFollowsTheDomainSettings() {
        // Onboarding uses the DomainApi setting as its host, while vendors, chat and home use the
        // bpapi host under Domain, each with its own core version; PUSHER gets an empty base URL.
        assertEquals("https://users.local/app_users/2.5/", RequestHeaders.getBaseUrl(NativeScreen.NATIVE_ONBOARDING))
        assertEquals("https://bpapi.planner.test/core/v6/", RequestHeaders.getBaseUrl(NativeScreen.NATIVE_VENDORS))
        assertEquals("https://bpapi.planner.test/core/v3/", RequestHeaders.getBaseUrl(NativeScreen.NATIVE_CHAT))
        assertEquals("https://bpapi.planner.test/core/v6/", RequestHeaders.getBaseUrl(NativeScreen.NATIVE_HOME))
        assertEquals("", RequestHeaders.getBaseUrl(NativeScreen.PUSHER))
    }

    @Test
    fun headerSetCarriesTheSessionOnlyWhenAskedAndPresent() {
        val user = UserSession.getInstance().user
        user.setUc("uc-1")
        user.setUserAgent("planner-agent")

        // With transform set, the partner key and, while a UC is set, the session cookie are
        // added; the cookie joins UC, USER_ID, USER_TIPO, PHPSESSID and GUID with semicolons.
        val headers = build(transform = true)
        assertEquals(Credentials.basic("app", "secret"), headers["Authorization"])
        assertEquals("application/json", headers["Accept"])
        assertEquals("8.13.5", headers["x-app-users-android"])
        assertEquals("device-1", headers["x-app-users-android-customer-user-id"])
        assertEquals("partner-7", headers["x-app-partner-key"])
        assertEquals("UC=uc-1;USER_ID=${user.userId};USER_TIPO=${user.userType};PHPSESSID=${user.phpSessionId};GUID=${user.guid}", headers["x-app-session-cookie"])
        assertEquals("planner-agent", headers["x-app-user-agent"])
        // The connection type header is present but empty in this environment.
        assertEquals("", headers["x-app-connection-type"])

        // Without transform, Authorization is still sent, but the partner key and session cookie
        // are left out.
        val plain = build(transform = false)
        assertEquals(Credentials.basic("app", "secret"), plain["Authorization"])
        assertNull(plain["x-app-partner-key"])
        assertNull(plain["x-app-session-cookie"])

        // Clearing UC removes the cookie even when transform is asked for.
        user.setUc(null)
        assertNull(build(transform = true)["x-app-session-cookie"])
    }

    /**
     * Builds a request to a core URL through addHeaders and returns just its headers.
     */
    private fun build(transform: Boolean) = RequestHeaders.addHeaders(
        RuntimeEnvironment.getApplication(), Request.Builder().url("https://bpapi.planner.test/core/v6/"), transform
    ).build().headers()
}
