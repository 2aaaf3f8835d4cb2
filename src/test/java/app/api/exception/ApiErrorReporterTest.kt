/*
 * Checks which exception ApiErrorReporter logs for a failed HTTP call and what it records. Each
 * case builds an HttpCallSummary, reports it with a user id, and reads back the one throwable that
 * Robolectric's ShadowLog captured under the crash reporter's tag. setUp configures ApiEnvironment
 * so that the domain of the test URLs is the configured domain.
 */
package app.api.exception

import app.core.environment.ApiEnvironment
import app.core.versions.prefs.PreferenceReader
import app.core.versions.prefs.StringsProvider
import app.net.http.FormParam
import app.net.http.HttpCallSummary
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ApiErrorReporterTest {

    private val reporter = ApiErrorReporter()

    @Before
    fun setUp() {
        ApiEnvironment.init(object : PreferenceReader {
            // Only the domain key is overridden; every other preference falls back to the default
            // passed in.
            override fun getPreference(key: String, value: String): String? = if (key == "App\$Domain") "planner.test" else value
        }, object : StringsProvider {
            override fun getStringResource(keyResource: Int): String = ""
        }, 0)
    }

    private fun report(method: String, url: String, isNativeCall: Boolean = true): Throwable {
        // Clearing first means single() sees only this call's entry; it throws when the reporter
        // logs none or more than one.
        ShadowLog.clear()
        reporter.reportHttpError(HttpCallSummary(isNativeCall, false, method, url, responseCode = 500), "7")
        return ShadowLog.getLogsForTag("FirebaseCrashlytics").single().throwable
    }

    @Test
    fun failedCallIsReportedToTheCrashReporterUnderItsEndpoint() {
        val url = "https://bpapi.planner.test/tools/v1/guestlist/guest?id=3"
        ShadowLog.clear()
        reporter.reportHttpError(
            HttpCallSummary(true, false, "POST", url, listOf(FormParam("name", "Ana"), FormParam("name", "Leo")), 422, "x".repeat(250)),
            "7"
        )

        val error = ShadowLog.getLogsForTag("FirebaseCrashlytics").single().throwable as GuestlistAPICreateGuestException
        val params = Gson().fromJson(error.message, Map::class.java)
        assertEquals("POST", params["api_error_request_method"])
        assertEquals(url, params["api_error_url"])
        assertEquals("422", params["api_error_response_code"])
        // The 250-character body is expected to be cut to its first 200 characters.
        assertEquals("x".repeat(200), params["api_error_response_body"])
        // Form params are joined as [name = value] each followed by " - ", with duplicate names
        // kept in order.
        assertEquals("[name = Ana] - [name = Leo] - ", params["api_error_form_params"])
        assertEquals("7", params["error_user_id"])
    }

    @Test
    fun routeDependsOnMethodUrlAndOrigin() {
        val tools = "https://bpapi.planner.test/tools/v1/"
        val core = "https://bpapi.planner.test/core/"
        assertEquals(HomeDirectoryAPIGetHomeException::class, report("GET", core + "v6/tools/main")::class)
        // The same endpoint with a query string is expected to fall back to GenericException,
        // while the search endpoint on the next line keeps its own class with a query string.
        assertEquals(GenericException::class, report("GET", core + "v6/tools/main?tab=1")::class)
        assertEquals(VendorsDirectoryAPISearchDirectoryException::class, report("GET", core + "v6/directory/search?q=a")::class)
        assertEquals(ConciergeAPIGetStatusException::class, report("GET", core + "v3/concierge/status")::class)
        assertEquals(ChecklistAPIGetTaskDetailException::class, report("GET", tools + "checklist/task/12")::class)
        assertEquals(GuestlistAPIGetEventException::class, report("GET", tools + "guestlist/event/4")::class)
        assertEquals(GuestlistAPIModifyEventException::class, report("PUT", tools + "guestlist/event/4")::class)
        assertEquals(GuestlistAPIDeleteEventException::class, report("DELETE", tools + "guestlist/event/4")::class)
        // Method matching is case-sensitive here, so a lowercase get is not routed.
        assertEquals(GenericException::class, report("get", tools + "guestlist/event/4")::class)
        // Calls flagged as not native are expected to be logged as WebRequestException, whatever
        // their route.
        assertEquals(WebRequestException::class, report("GET", tools + "guestlist/event/4", isNativeCall = false)::class)
    }
}
