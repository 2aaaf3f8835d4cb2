package app.api.report.send

import app.api.exception.VendorsDirectoryAPIGetFavouritesException
import f.h.b.n.c_2

class DirectoryFavouritesErrorSender {
    fun send(message: String) {
        // Used for failed native GET calls under directory/favourites.
        c_2.a().c(VendorsDirectoryAPIGetFavouritesException(message))
    }
}
