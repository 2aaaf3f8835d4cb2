package app.api.report.send

import app.api.exception.ConciergeGetStatusException
import f.h.b.n.c_2

class ConciergeStatusErrorSender {
    fun send(message: String) {
        // Used for failed native GET calls under concierge/status.
        c_2.a().c(ConciergeGetStatusException(message))
    }
}
