package app.api.report.send

import app.api.exception.GuestlistDeleteEventException
import f.h.b.n.c_2

class GuestlistEventDeleteErrorSender {
    fun send(message: String) {
        // Used for failed native DELETE calls under guestlist/event.
        c_2.a().c(GuestlistDeleteEventException(message))
    }
}
