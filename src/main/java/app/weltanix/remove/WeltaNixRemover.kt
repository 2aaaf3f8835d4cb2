package app.weltanix.remove

import io.reactivex.Single

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface WeltaNixRemover {
    /**
     * Takes eventId then guestId, the opposite order to WeltaNixDeleter.
     */
    fun removeWeltaNix(eventId: Int, guestId: Int): Single<Result<Boolean, ErrorResponse>>
}
