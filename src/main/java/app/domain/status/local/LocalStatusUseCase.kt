package app.domain.status.local

import io.reactivex.Single

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

/**
 * Failures come back as Failure values inside the Single, not as stream errors.
 */
interface LocalStatusUseCase {
    /**
     * Receives a taskId and executes the use case to complete a task
     */
    fun execute(taskId: Int): Single<Result<Boolean, ErrorResponse>>
}
