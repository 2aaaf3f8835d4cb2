/*
 * Converts the repository's task-restore Result into the use case's Result. Success passes through
 * as is, while a failure's CustomError is translated by toUseCaseError into NoInternet or
 * NotChanged.
 */
package app.domain.status.remote

import io.reactivex.functions.Function

import app.domain.errors.toUseCaseError

import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

object RemoteResultMapper :
    Function<Result<Boolean, out CustomError>, Result<Boolean, ErrorResponse>> {
    override fun apply(result: Result<Boolean, out CustomError>): Result<Boolean, ErrorResponse> =
        when (result) {
            is Success -> result
            is Failure -> {
                val errorResponse = result.error.toUseCaseError()
                Failure(errorResponse)
            }
        }
}
