package app.api.report.send

import app.api.exception.GuestlistImportContactsException
import f.h.b.n.c_2

class GuestlistImportErrorSender {
    fun send(message: String) {
        // Used for failed native POST calls under guestlist/import.
        c_2.a().c(GuestlistImportContactsException(message))
    }
}
