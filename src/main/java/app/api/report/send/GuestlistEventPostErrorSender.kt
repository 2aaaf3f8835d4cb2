package app.api.report.send

import app.api.exception.GuestlistCreateEventException
import f.h.b.n.c_2

class GuestlistEventPostErrorSender {
    fun send(message: String) {
        // Used for failed native POST calls under guestlist/event.
        c_2.a().c(GuestlistCreateEventException(message))
    }
}
