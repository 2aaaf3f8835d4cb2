/*
 * Restores a task through the repository. Thrown errors become Failure(Unexpected) before map
 * runs, so RemoteResultMapper handles them together with the repository's own failures.
 */
package app.domain.status.remote

import io.reactivex.Single

import n.a.j.a.task.repository.TaskRepository

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

class RemoteStatusUseCaseImpl(private val repository: TaskRepository) :
    RemoteStatusUseCase {

    override fun execute(taskId: Int): Single<Result<Boolean, ErrorResponse>> {
        return repository.restoreTask(taskId)
            .onErrorResumeNext(UnexpectedErrorMapper)
            .map(RemoteResultMapper)
    }
}
