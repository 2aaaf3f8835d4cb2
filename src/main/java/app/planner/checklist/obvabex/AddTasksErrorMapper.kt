/*
 * Turns any error from the add-tasks stream into a normal emission of Failure wrapping NotAdded
 * with that exception, so subscribers receive a Result instead of an error signal.
 */
package app.planner.checklist.obvabex

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import n.a.j.a.task.obvabex.usecase.ObvabexError as UseCaseObvabexError

object AddTasksErrorMapper : Function<Throwable,
        SingleSource<out Result<Boolean, ErrorResponse>>> {
    override fun apply(exception: Throwable): Single<Failure<UseCaseObvabexError.NotAdded>> {
        return Single.just(Failure(UseCaseObvabexError.NotAdded(exception)))
    }
}
