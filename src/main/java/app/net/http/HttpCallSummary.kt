/*
 * Mutable record of one HTTP exchange; the defaults mean unsuccessful, code zero and empty
 * strings.
 */
package app.net.http

data class HttpCallSummary(
    var isNativeCall: Boolean = true,
    var isSuccessful: Boolean = false,
    var requestMethod: String = "",
    var url: String = "",
    var formParams: List<FormParam> = listOf(),
    var responseCode: Int = 0,
    var responseBody: String = "",
    var message: String = ""
)
