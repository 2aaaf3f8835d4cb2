package app.net.http

import p.f0
import p.t_2

fun f0.toHttpCallSummary(): HttpCallSummary {
    val httpMethod = w().g()
    val url = w().i().toString()
    val formParams = mutableListOf<FormParam>()
    val reqBody = w().a()
    // Form params are collected only for a t_2 body; otherwise the list stays empty.
    if (reqBody is t_2) {
        val formBody = reqBody
        for (i in 0 until formBody.l()) {
            formParams.add(FormParam(formBody.j(i), formBody.k(i)))
        }
    }
    var respBodyString = ""
    try {
        // Any Throwable here leaves responseBody as an empty string rather than failing the
        // summary.
        respBodyString = r(Long.MAX_VALUE).j()
    } catch (ignore: Throwable) {}
    return HttpCallSummary(
        isNativeCall = true,
        isSuccessful = this.m(),
        requestMethod = httpMethod,
        url = url,
        formParams = formParams,
        responseCode = this.f(),
        responseBody = respBodyString,
        message = ""

    )
}
