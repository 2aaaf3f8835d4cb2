package app.api.report.send

import app.api.exception.GuestlistCreateGroupException
import f.h.b.n.c_2

class GuestlistGroupPostErrorSender {
    fun send(message: String) {
        // Used for failed native POST calls under guestlist/group.
        c_2.a().c(GuestlistCreateGroupException(message))
    }
}
