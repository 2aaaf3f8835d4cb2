/*
 * Adds an obvabex through TaskRepository and converts repository errors into the ErrorResponse
 * types the caller sees. Stream errors become Failure(Unexpected) first. The map then turns
 * NoInternet into ErrorResponse.NoInternet and any other CustomError, Unexpected included, into
 * ObvabexError.NotAdded, while a Success passes through.
 */
package n.a.j.a.task.obvabex.usecase

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import n.a.j.a.task.repository.TaskRepository
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

public class ObvabexUseCaseImpl(
   private val taskRepository: TaskRepository
) : ObvabexUseCase {
   override fun addObvabex(): Single<Result<Boolean, ErrorResponse>> =
      taskRepository.addObvabex()
         .onErrorResumeNext(UnexpectedErrorMapper)
         .map { result ->
            when(result) {
               is Failure -> Failure(result.error.toErrorResponse())
               is Success -> result
            }
         }

   /**
    * A missing connection stays distinct from other failures; for example, Failure(NoInternet)
    * becomes Failure(ErrorResponse.NoInternet) rather than NotAdded.
    */
   private fun CustomError.toErrorResponse(): ErrorResponse {
      return when (this) {
         is NoInternet -> ErrorResponse.NoInternet(this)
         else -> ObvabexError.NotAdded(this)
      }
   }

   private object UnexpectedErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {
      override fun apply(exception: Throwable): Single<Failure<Unexpected>> =
         Single.just(Failure(Unexpected(cause = exception)))
   }
}
