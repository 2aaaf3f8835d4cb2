package app.api.report.send

import app.api.exception.GuestlistGetGuestException
import f.h.b.n.c_2

class GuestlistGuestGetErrorSender {
    fun send(message: String) {
        // Used for failed native GET calls under guestlist/guest.
        c_2.a().c(GuestlistGetGuestException(message))
    }
}
