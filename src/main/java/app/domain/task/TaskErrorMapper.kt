/*
 * Replaces an error thrown by the task-creation stream with a successful Single that emits
 * Failure(Unexpected), with the throwable as cause. This lets TaskCreatorImpl map every outcome as
 * a Result.
 */
package app.domain.task

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Unexpected
import net.wellavik.libs.core_domain_task.domain.entities.task.TaskResponseEntity

object TaskErrorMapper : Function<Throwable, SingleSource<out Result<TaskResponseEntity, CustomError>>> {
    override fun apply(error: Throwable): Single<Failure<Unexpected>> {
        return Single.just(Failure(Unexpected(cause = error)))
    }
}
