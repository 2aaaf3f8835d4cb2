/*
 * Checks that ApiEnvironment builds every service URL from the domain preference and lets each
 * host preference replace its derived host. A stub preference reader returns the stored value, or
 * the default it is given, and a stub strings provider echoes the resource id.
 */
package app.core.environment

import app.core.versions.prefs.PreferenceReader
import app.core.versions.prefs.StringsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiEnvironmentTest {

    /**
     * The reader returns the stored value when the key exists and otherwise the default passed in;
     * the strings provider turns a resource id into its number, so the id given to init shows up
     * in getString.
     */
    private fun init(vararg settings: Pair<String, String>) {
        val stored = mapOf(*settings)
        ApiEnvironment.init(object : PreferenceReader {
            override fun getPreference(key: String, value: String): String? = stored[key] ?: value
        }, object : StringsProvider {
            override fun getStringResource(keyResource: Int): String = "string $keyResource"
        }, 7)
    }

    @Test
    fun urlsDeriveFromTheDomainSetting() {
        // The escaped dollar makes the key read App, a dollar sign, then Domain.
        init("App\$Domain" to "planner.test")

        // Each URL is the domain with its own host prefix and path.
        assertEquals("https://bpapi.planner.test/core", ApiEnvironment.getCoreUrl())
        assertEquals("https://bpapi.planner.test/tools", ApiEnvironment.getToolsUrl())
        assertEquals("https://api.planner.test/app_users/", ApiEnvironment.getAppUsersUrl())
        assertEquals("https://www.planner.test", ApiEnvironment.getWebBaseUrl())
        assertEquals("https://m.planner.test", ApiEnvironment.getMobileBaseUrl())
        assertEquals(
            "https://www.planner.test/users-login.php?r=https://www.planner.test/app-loginresult.php",
            ApiEnvironment.getLoginUrl()
        )
        assertTrue(ApiEnvironment.isDomainUrl("https://www.planner.test/page"))
        // A null URL is never a domain URL.
        assertFalse(ApiEnvironment.isDomainUrl(null))
        // The id passed to init is read back through the strings provider.
        assertEquals("string 7", ApiEnvironment.getString())
    }

    @Test
    fun eachHostSettingOverridesItsDerivedDomain() {
        init(
            "App\$Domain" to "planner.test", "App\$DomainApiBp" to "localhost:8443",
            "App\$DomainApi" to "users.local", "App\$DomainWeb" to "web.local", "App\$DomainMobile" to "mobile.local"
        )

        // The API host setting replaces the whole host, port included, and the path stays the
        // same.
        assertEquals("https://localhost:8443/tools", ApiEnvironment.getToolsUrl())
        assertEquals("https://users.local/app_users/", ApiEnvironment.getAppUsersUrl())
        assertEquals("https://web.local", ApiEnvironment.getWebBaseUrl())
        assertEquals("https://mobile.local", ApiEnvironment.getMobileBaseUrl())
    }
}
