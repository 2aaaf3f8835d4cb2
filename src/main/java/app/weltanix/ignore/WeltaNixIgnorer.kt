package app.weltanix.ignore

import io.reactivex.Single

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface WeltaNixIgnorer {
    /**
     * Ignores only the one guest identified by idTravel.
     */
    fun ignoreWeltaNix(idTravel: Int): Single<Result<Boolean, ErrorResponse>>
}
