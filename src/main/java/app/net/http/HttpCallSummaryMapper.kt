/*
 * Builds an HttpCallSummary from an OkHttp Response, copying the method, URL, status code and any
 * form fields from its request. The body is read through peekBody, which copies it without
 * consuming it, so the response can still be read afterwards.
 */
package app.net.http

import okhttp3.FormBody
import okhttp3.Response

fun Response.toHttpCallSummary(): HttpCallSummary {
    val httpMethod = request().method()
    val url = request().url().toString()
    val formParams = mutableListOf<FormParam>()
    val reqBody = request().body()
    // Form params are collected only for a FormBody; otherwise the list stays empty.
    if (reqBody is FormBody) {
        val formBody = reqBody
        for (i in 0 until formBody.size()) {
            formParams.add(FormParam(formBody.name(i), formBody.value(i)))
        }
    }
    var respBodyString = ""
    try {
        // Long.MAX_VALUE sets no size cap, so the whole body is buffered in memory; if reading
        // fails, the summary keeps an empty body.
        respBodyString = peekBody(Long.MAX_VALUE).string()
    } catch (ignore: Throwable) {}
    // isNativeCall is always true and message is always empty for summaries built here.
    return HttpCallSummary(
        isNativeCall = true,
        isSuccessful = this.isSuccessful,
        requestMethod = httpMethod,
        url = url,
        formParams = formParams,
        responseCode = this.code(),
        responseBody = respBodyString,
        message = ""

    )
}
