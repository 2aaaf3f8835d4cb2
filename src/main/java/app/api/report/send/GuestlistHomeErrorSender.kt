package app.api.report.send

import app.api.exception.GuestlistGetHomeException
import f.h.b.n.c_2

class GuestlistHomeErrorSender {
    fun send(message: String) {
        // Used for failed native GET calls under guestlist/home.
        c_2.a().c(GuestlistGetHomeException(message))
    }
}
