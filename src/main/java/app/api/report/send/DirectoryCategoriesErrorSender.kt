package app.api.report.send

import app.api.exception.VendorsDirectoryAPIGetCategoriesException
import f.h.b.n.c_2

class DirectoryCategoriesErrorSender {
    fun send(message: String) {
        // Used for failed native GET calls under directory/categories.
        c_2.a().c(VendorsDirectoryAPIGetCategoriesException(message))
    }
}
