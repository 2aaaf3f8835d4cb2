/*
 * Deletes a task through the repository's cancel call and reshapes the result for the caller. A
 * stream error is turned into a Failure holding Unexpected before map runs. Success passes through
 * unchanged, and each Failure is translated by toError.
 */
package app.deleteonline

import n.a.j.a.task.repository.TaskRepository
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class DeleteOnlineHandler(private val repository: TaskRepository) : DeleteOnlineSource {

    override fun delete(taskId: Int): Single<Result<Boolean, ErrorResponse>> {
        return repository.cancelTask(taskId)
            .onErrorResumeNext(UnexpectedErrorMapper)
            .map {
                when (it) {
                    // Mapping success-> return
                    is Success -> it

                    // Mapping error-> return the Error
                    is Failure -> Failure(it.error.toError())

                }
            }
    }

    companion object {
        /**
         * Keeps the throwable as the cause of Unexpected, so the Single emits a Failure instead of
         * terminating with an error.
         */
        private object UnexpectedErrorMapper : Function<Throwable, SingleSource<out Result<Boolean,CustomError>>> {
            override fun apply(error: Throwable): Single<Failure<Unexpected>> =
                Single.just(Failure(Unexpected(cause = error)))
        }
    }

    /**
     * A support for mapping error between layers
     */
    private fun CustomError.toError(): ErrorResponse {
        // NoInternet is the only error kept distinct, as ErrorResponse.NoInternet; any other
        // error, Unexpected included, becomes NotDeleted with that error as cause.
        return when (this) {
            is NoInternet -> ErrorResponse.NoInternet(cause = this)
            else -> DeleteOnlineError.NotDeleted(cause = this)
        }
    }
}
