package app.api.report.send

import app.api.exception.WebRequestException
import f.h.b.n.c_2

class WebRequestErrorSender {
    fun send(message: String) {
        // Receives every failed non-native call, whatever its method or URL.
        c_2.a().c(WebRequestException(message))
    }
}
