package app.api.report.send

import app.api.exception.VendorsDirectoryAPIGetMessagesException
import f.h.b.n.c_2

class DirectoryMessagesErrorSender {
    fun send(message: String) {
        // Used for failed native GET calls under directory/messages.
        c_2.a().c(VendorsDirectoryAPIGetMessagesException(message))
    }
}
