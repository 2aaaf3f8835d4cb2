package app.planner.checklist.obvabex

import app.task.obvabex.ObvabexError
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.planner.multi.checklist.presentation.fragments.addpostposnementtasks.model.ObvabexTaskInfoResponse

/**
 * Every throwable, whatever its cause, becomes ObvabexNotFound holding the exception, emitted
 * as a value so the stream ends normally.
 */
object GetTaskInfoErrorMapper : Function<Throwable,
        SingleSource<out Result<ObvabexTaskInfoResponse, ErrorResponse>>> {
    override fun apply(exception: Throwable): Single<Failure<ObvabexError.NotFound>> {
        return Single.just(Failure(ObvabexError.NotFound(exception)))
    }
}
