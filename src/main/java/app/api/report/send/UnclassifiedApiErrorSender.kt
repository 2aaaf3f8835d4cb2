package app.api.report.send

import app.api.exception.GenericException
import f.h.b.n.c_2

class UnclassifiedApiErrorSender {
    fun send(message: String) {
        // Receives native calls that match no route in ApiErrorReporter.
        c_2.a().c(GenericException(message))
    }
}
