/*
 * Maps a CustomError for use-case callers: NoInternet stays distinct as ErrorResponse.NoInternet,
 * and every other error becomes UseCaseError.NotChanged carrying it as cause.
 */
package app.domain.errors

import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.NoInternet

fun CustomError.toUseCaseError(): ErrorResponse =
    if (this is NoInternet) {
        ErrorResponse.NoInternet(this)
    } else {
        UseCaseError.NotChanged(this)
    }
