/*
 * Turns a failed HTTP call into a pretty-printed JSON report and records it in Firebase
 * Crashlytics under an exception type chosen from the call. reportHttpError first builds the JSON
 * by chaining buildErrorParams into serializeKeys. It then dispatches on whether the call is
 * native and, for native calls, on request method and URL. The base URLs it matches against are
 * getters, so ApiEnvironment and RequestHeaders are read again on each check. Every path ends in
 * exactly one sender call.
 */
package app.api.exception

import app.api.report.send.ChecklistHomeErrorSender
import app.api.report.send.ChecklistTaskErrorSender
import app.api.report.send.ConciergeStatusErrorSender
import app.api.report.send.DirectoryCategoriesErrorSender
import app.api.report.send.DirectoryFavouritesErrorSender
import app.api.report.send.DirectoryMessagesErrorSender
import app.api.report.send.DirectorySearchErrorSender
import app.api.report.send.GuestlistEventDeleteErrorSender
import app.api.report.send.GuestlistEventGetErrorSender
import app.api.report.send.GuestlistEventPostErrorSender
import app.api.report.send.GuestlistEventPutErrorSender
import app.api.report.send.GuestlistGroupPostErrorSender
import app.api.report.send.GuestlistGuestGetErrorSender
import app.api.report.send.GuestlistGuestPostErrorSender
import app.api.report.send.GuestlistHomeErrorSender
import app.api.report.send.GuestlistImportErrorSender
import app.api.report.send.ToolsMainErrorSender
import app.api.report.send.UnclassifiedApiErrorSender
import app.api.report.send.WebRequestErrorSender
import app.core.environment.ApiEnvironment
import app.net.http.HttpCallSummary
import app.network.headers.RequestHeaders
import n.a.h.v.format.NativeScreen
import com.google.gson.GsonBuilder

class ApiErrorReporter {


    /**
     * Field names of the JSON report; buildErrorParams puts them into a LinkedHashMap, so the JSON
     * lists them in insertion order there, not declaration order here.
     */
    private val requestMethodKey = "api_error_request_method"
    private val urlKey = "api_error_url"
    private val responseCodeKey = "api_error_response_code"
    private val responseBodyKey = "api_error_response_body"
    private val formParamsKey = "api_error_form_params"
    private val userIdKey = "error_user_id"
    private val messageKey = "error_message"


    /**
     * Cap on kept response body characters: a 500-character body is reported as its first 200,
     * while a 50-character body is kept whole.
     */
    private val maxBodyLength = 200

    /**
     * Recomputed on every read; the trailing slash lets route paths such as tools/main be appended
     * directly after the home version.
     */
    val apiBase: String
        get() = "${ApiEnvironment.getCoreUrl()}/${ApiEnvironment.getHomeVersion()}/"
    val webBase: String
        get() = "${ApiEnvironment.getToolsUrl()}/${ApiEnvironment.getChecklistVersion()}/"
    /**
     * Looked up from RequestHeaders on each read; the routes below append paths like
     * directory/search straight onto these values without adding a separator.
     */
    val vendorsUrl: String
        get() = RequestHeaders.getBaseUrl(NativeScreen.NATIVE_VENDORS)
    val nativeChatUrl: String
        get() = RequestHeaders.getBaseUrl(NativeScreen.NATIVE_CHAT)

    /**
     * Sends the failed call to the error sender matching its request method and URL.
     */
    fun reportHttpError(httpCallSummary: HttpCallSummary, userId: String) {
        // Built once before dispatch, so whichever branch is taken, the sender receives the same
        // JSON string.
        val errorJson = buildErrorJson(httpCallSummary, userId)

        // Calls not marked native all go to the web request sender without any look at method or
        // URL.
        if (!httpCallSummary.isNativeCall) {
            WebRequestErrorSender().send(errorJson)
        } else {
            // Branches are tried top to bottom and the first match wins; method names compare
            // case-sensitively, so a lowercase get reaches the else branch.
            when {
                // Only this route requires the whole URL to be equal, so tools/main with a query
                // string falls through to the unclassified sender; the others match by prefix.
                httpCallSummary.requestMethod == "GET" && httpCallSummary.url == apiBase + "tools/main" -> {
                    ToolsMainErrorSender().send(errorJson)
                }

                httpCallSummary.requestMethod == "GET" && httpCallSummary.url.startsWith("${vendorsUrl}directory/categories") -> {
                    DirectoryCategoriesErrorSender().send(errorJson)
                }

                httpCallSummary.requestMethod == "GET" && httpCallSummary.url.startsWith("${vendorsUrl}directory/favourites") -> {
                    DirectoryFavouritesErrorSender().send(errorJson)
                }

                httpCallSummary.requestMethod == "GET" && httpCallSummary.url.startsWith("${vendorsUrl}directory/messages") -> {
                    DirectoryMessagesErrorSender().send(errorJson)
                }

                httpCallSummary.requestMethod == "GET" && httpCallSummary.url.startsWith("${vendorsUrl}directory/search") -> {
                    DirectorySearchErrorSender().send(errorJson)
                }

                httpCallSummary.requestMethod == "GET" && httpCallSummary.url.startsWith("${webBase}checklist/home") -> {
                    ChecklistHomeErrorSender().send(errorJson)
                }
                // The trailing slash means a bare checklist/task URL does not match here, but
                // checklist/task/7 does.
                httpCallSummary.requestMethod == "GET" && httpCallSummary.url.startsWith("${webBase}checklist/task/") -> {
                    ChecklistTaskErrorSender().send(errorJson)
                }
                httpCallSummary.requestMethod == "GET" && httpCallSummary.url.startsWith("${webBase}guestlist/home") -> {
                    GuestlistHomeErrorSender().send(errorJson)
                }

                // These four branches share one prefix and differ only by method: a GET to
                // guestlist/event/42 lands here, and a DELETE to it lands in the DELETE branch.
                httpCallSummary.requestMethod == "GET" && httpCallSummary.url.startsWith("${webBase}guestlist/event") -> {
                    GuestlistEventGetErrorSender().send(errorJson)
                }

                httpCallSummary.requestMethod == "POST" && httpCallSummary.url.startsWith("${webBase}guestlist/event") -> {
                    GuestlistEventPostErrorSender().send(errorJson)
                }

                httpCallSummary.requestMethod == "PUT" && httpCallSummary.url.startsWith("${webBase}guestlist/event") -> {
                    GuestlistEventPutErrorSender().send(errorJson)
                }

                httpCallSummary.requestMethod == "DELETE" && httpCallSummary.url.startsWith("${webBase}guestlist/event") -> {
                    GuestlistEventDeleteErrorSender().send(errorJson)
                }

                httpCallSummary.requestMethod == "GET" && httpCallSummary.url.startsWith("${webBase}guestlist/guest") -> {
                    GuestlistGuestGetErrorSender().send(errorJson)
                }


                httpCallSummary.requestMethod == "POST" && httpCallSummary.url.startsWith("${webBase}guestlist/guest") -> {
                    GuestlistGuestPostErrorSender().send(errorJson)
                }

                httpCallSummary.requestMethod == "POST" && httpCallSummary.url.startsWith("${webBase}guestlist/import") -> {
                    GuestlistImportErrorSender().send(errorJson)
                }

                httpCallSummary.requestMethod == "POST" && httpCallSummary.url.startsWith("${webBase}guestlist/group") -> {
                    GuestlistGroupPostErrorSender().send(errorJson)
                }

                httpCallSummary.requestMethod == "GET" && httpCallSummary.url.startsWith("${nativeChatUrl}concierge/status") -> {
                    ConciergeStatusErrorSender().send(errorJson)
                }

                else -> {
                    UnclassifiedApiErrorSender().send(errorJson)
                }
            }
        }

    }

    /**
     * Creates a new pretty-printing Gson on each call; entries come out in the map's iteration
     * order.
     */
    fun serializeKeys(customKeys: Map<String, String>): String {
        val serializer = GsonBuilder().apply { setPrettyPrinting() }.create()
        return serializer.toJson(customKeys)
    }

    fun buildErrorParams(httpErrorResponse: HttpCallSummary, userId: String): Map<String, String> {
        val errorParams = LinkedHashMap<String, String>()
        errorParams[requestMethodKey] = httpErrorResponse.requestMethod
        errorParams[urlKey] = httpErrorResponse.url
        errorParams[responseCodeKey] = httpErrorResponse.responseCode.toString()
        // The response body is cut to at most maxBodyLength characters
        httpErrorResponse.responseBody.let { body ->  errorParams[responseBodyKey] = body.substring(0, Math.min(body.length, maxBodyLength))}
        // Each form parameter becomes [key = value] followed by " - ", so a=1 then b=2 give "[a =
        // 1] - [b = 2] - " with a trailing dash, and no parameters give an empty string.
        errorParams[formParamsKey] =
            httpErrorResponse.formParams.fold("") { acc, (key, value) ->
                "$acc[$key = $value] - "
            }
        errorParams[userIdKey] = userId
        errorParams[messageKey] = httpErrorResponse.message

        return errorParams
    }

    fun buildErrorJson(
        httpErrorResponse: HttpCallSummary,
        userId: String
    ): String {
        return serializeKeys(buildErrorParams(httpErrorResponse, userId))
    }
}
