/*
 * Calls the tools/main endpoint of MainApi through the app's RetrofitHttpClient against the
 * backend's routes, and checks the home data it returns for a signed-in account. The session is
 * passed as one cookie-style header value built from the account's fields.
 */
package app.tools.api

import app.core.environment.ApiEnvironment
import backend.Backend
import app.net.http.HttpHeader
import app.net.http.RetrofitHttpClient
import backend.routes.HomeRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainApiTest {

    /** MainApplication's core URL (ApiEnvironment as MainApplication initialised it). */
    private fun coreUrl(): String {
        // Retrofit requires its base URL to end in a slash, hence the trailing one.
        return "${ApiEnvironment.getCoreUrl()}/${ApiEnvironment.getHomeVersion()}/"
    }

    /** MainApi's GET tools/main on the app's HTTP client, with the session header its clients add. */
    private fun getMain(sessionCookie: String) = RetrofitHttpClient()
        .apply { addHeader(HttpHeader("x-app-session-cookie", sessionCookie)) }
        .createService(MainApi::class.java, coreUrl()).getMain().blockingGet().response

    @Test
    fun homeDataIsTheSignedInCouplesOverHttps() {
        Backend.start().reset()
        val account = Backend.users.register("ana@example.com", "secret", "Ana")!!
        // The profile's partner name and wedding date are what the home title and date come from.
        HomeRoutes.profile(account.visitor).apply {
            partnerName = "Luis"
            weddingDate = 1_900_000_000
        }

        // The header value joins UC, USER_ID, USER_TIPO, PHPSESSID and GUID as name=value pairs
        // separated by semicolons.
        val main = getMain("UC=${account.uc};USER_ID=${account.id};USER_TIPO=user;PHPSESSID=${account.phpSessionId};GUID=null")

        assertTrue(main.userData.isLogged)
        // The title joins both names with an ampersand.
        assertEquals("Ana & Luis", main.mainInfo.titleString)
        assertEquals(1_900_000_000L, main.mainInfo.weddingDate)
        assertFalse(main.mainInfo.hasToShowInitPlanner)
        // The second section is the tasks one.
        assertEquals("tasks", main.sections[1])
    }
}
