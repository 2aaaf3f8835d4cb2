/*
 * Adds a note through TaskRepository and maps repository errors to NoteError. Stream errors first
 * become Failure(Unexpected). Every Failure is then wrapped in NoteError.NotAdded, while a Success
 * passes through unchanged.
 */
package n.a.j.a.task.note.usecase

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import n.a.j.a.task.repository.TaskRepository
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

internal class TaskNoteUseCaseImpl(
   private val repository: TaskRepository
) : TaskNoteUseCase {
   /**
    * The error mapper sits before map; placed after it, stream errors would skip the NoteError
    * wrapping.
    */
   override fun addNote(text: String, taskId: Int): Single<Result<Boolean, ErrorResponse>> =
      repository.addNote(text, taskId)
         .onErrorResumeNext(UnexpectedErrorMapper)
         .map { result ->
            when(result) {
               is Failure -> Failure(result.error.toErrorResponse())
               is Success -> result
            }
         }

   // Every repository error is reported as NotAdded, keeping it as the cause
   private fun CustomError.toErrorResponse(): ErrorResponse {
      return NoteError.NotAdded(this)
   }

   /**
    * Returns a Single of Failure instead of an error, so the stream ends with a value.
    */
   private object UnexpectedErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {
      override fun apply(error: Throwable) =
         Single.just(Failure(Unexpected(cause = error)))
   }
}
