package app.api.report.send

import app.api.exception.GuestlistCreateGuestException
import f.h.b.n.c_2

class GuestlistGuestPostErrorSender {
    fun send(message: String) {
        // Used for failed native POST calls under guestlist/guest.
        c_2.a().c(GuestlistCreateGuestException(message))
    }
}
