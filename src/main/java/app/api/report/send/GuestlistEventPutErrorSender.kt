package app.api.report.send

import app.api.exception.GuestlistModifyEventException
import f.h.b.n.c_2

class GuestlistEventPutErrorSender {
    fun send(message: String) {
        // Used for failed native PUT calls under guestlist/event.
        c_2.a().c(GuestlistModifyEventException(message))
    }
}
