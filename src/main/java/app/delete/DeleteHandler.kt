/*
 * Deletes a task by archiving it in the repository and reshapes the result for the caller. A
 * stream error is first turned into a Failure holding Unexpected, so map always sees a Result.
 * Success then passes through unchanged, and every Failure is rewrapped by toError.
 */
package app.delete

import n.a.j.a.task.repository.TaskRepository
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class DeleteHandler(private val repository: TaskRepository) : DeleteSource {

    override fun delete(taskId: Int): Single<Result<Boolean, ErrorResponse>> {
        return repository.archiveTask(taskId)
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
         * Typed to emit Result<Boolean, CustomError> so its output fits the archiveTask stream;
         * the throwable is kept as the cause of Unexpected.
         */
        private object UnexpectedErrorMapper :
            Function<Throwable, SingleSource<out Result<Boolean,CustomError>>> {
            override fun apply(error: Throwable): Single<Failure<Unexpected>> =
                Single.just(Failure(Unexpected(cause = error)))
        }
    }

    /**
     * A support for mapping error between layers
     */
    private fun CustomError.toError(): ErrorResponse {
        // Every error, Unexpected included, becomes NotDeleted with the original error as cause.
        return DeleteError.NotDeleted(this)
    }
}
