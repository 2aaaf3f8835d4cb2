package app.api.report.send

import app.api.exception.VendorsDirectoryAPISearchDirectoryException
import f.h.b.n.c_2

class DirectorySearchErrorSender {
    fun send(message: String) {
        // Used for failed native GET calls under directory/search.
        c_2.a().c(VendorsDirectoryAPISearchDirectoryException(message))
    }
}
