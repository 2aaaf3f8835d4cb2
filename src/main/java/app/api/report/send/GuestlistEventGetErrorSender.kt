package app.api.report.send

import app.api.exception.GuestlistGetEventException
import f.h.b.n.c_2

class GuestlistEventGetErrorSender {
    fun send(message: String) {
        // Used for failed native GET calls under guestlist/event.
        c_2.a().c(GuestlistGetEventException(message))
    }
}
