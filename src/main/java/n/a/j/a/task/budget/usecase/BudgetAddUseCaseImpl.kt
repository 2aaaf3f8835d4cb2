/*
 * Creates a budget through ExpenseRepository and turns the repository's Result into one typed for
 * the caller. The Single runs createBudget and replaces any stream error with a
 * Failure(Unexpected). It then maps the result: a Success has its BudgetEntity converted to the
 * requested class, and a Failure has its CustomError wrapped in AddError.NotAdded.
 */
package n.a.j.a.task.budget.usecase

import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.reflect.KClass
import n.a.j.a.task.repository.ExpenseRepository
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import net.wellavik.libs.core_domain_task.domain.entities.BudgetEntity

class BudgetAddUseCaseImpl(private val repository: ExpenseRepository) : BudgetAddUseCase, Converter {
   override fun <T : Any> addBudget(title: String, categoryId: Int, amount: Float, type: KClass<T>): Single<Result<T, ErrorResponse>> {
      // onErrorResumeNext must come before map so that stream errors reach the mapping as a
      // Failure; for example, an exception from createBudget ends as
      // Failure(NotAdded(Unexpected(cause = exception))).
      return repository.createBudget(title = title, categoryId = categoryId, amount = amount)
         .onErrorResumeNext(UnexpectedErrorMapper)
         .map { result ->
            return@map when (result) {
               is Success -> {
                  // Conversion errors are caught here because map runs after the error mapper, so
                  // they would otherwise fail the Single.
                  try {
                     val dataResponse = result.value.convert(type)
                     Success(dataResponse)
                  }catch (e: Exception) {
                     Failure(AddError.NotAdded(e))
                  }
               }
               is Failure -> Failure(result.error.toErrorResponse())
            }
         }
   }

   // Every repository error is reported as NotAdded, keeping it as the cause
   private fun CustomError.toErrorResponse(): ErrorResponse {
      return AddError.NotAdded(this)
   }


   // Turns a stream error into an Unexpected failure
   private object UnexpectedErrorMapper :
      Function<Throwable, SingleSource<out Result<BudgetEntity, CustomError>>> {
      override fun apply(error: Throwable) =
         Single.just(Failure(Unexpected(cause = error)))
   }

}
