package app.domain.status.remote

import io.reactivex.Single

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

/**
 * Failures come back as Failure values inside the Single, not as stream errors.
 */
interface RemoteStatusUseCase {
    /**
     * Receives a task ID and restore / reopens the given task
     */
    fun execute(taskId: Int): Single<Result<Boolean, ErrorResponse>>
}
