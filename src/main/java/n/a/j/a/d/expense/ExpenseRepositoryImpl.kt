/*
 * Loads the expense list from ExpenseRepository and returns it as a Result of whatever class the
 * caller asks for. fetchExpense chains three steps. ExpenseErrorMapper turns an error signal of
 * the repository Single into a Failure value. map then converts a Success payload with Converter's
 * convert. mapCustomError translates a repository Failure into an ErrorResponse. As a result,
 * repository errors reach subscribers as Failure items rather than as onError.
 */
package n.a.j.a.d.expense

import app.net.convert.Converter
import n.a.j.a.task.repository.ExpenseRepository
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import net.wellavik.libs.core_domain_task.domain.entities.ExpenseListEntity

class ExpenseRepositoryImpl(
    private val repository: ExpenseRepository
) : ExpenseFetcher, Converter {

    override fun <T : Any> fetchExpense(type: KClass<T>): Single<Result<T, ErrorResponse>> =
        repository.fetchExpenseList().onErrorResumeNext(ExpenseErrorMapper).map { result ->
            when (result) {
                is Success -> {
                    // An Exception thrown by convert becomes Failure(ErrorResponse.Unexpected(e)).
                    // A Throwable that is not an Exception is not caught here.
                    try {
                        Success(result.value.convert(type))
                    } catch (e: Exception) {
                        Failure(
                            ErrorResponse.Unexpected(e)
                        )
                    }
                }
                is Failure -> {
                    Failure(mapCustomError(result.error))
                }
            }
        }

    /**
     * NotFound maps to the expense-specific ExpenseNotFoundError and NoInternet maps to
     * ErrorResponse.NoInternet. Every other CustomError, including the Unexpected built by
     * ExpenseErrorMapper, maps to ErrorResponse.Unexpected. The original error is always passed
     * along.
     */
    private fun mapCustomError(e: CustomError) = when (e) {
        is NotFound -> ExpenseError.ExpenseNotFoundError(e)
        is NoInternet -> ErrorResponse.NoInternet(e)
        else -> ErrorResponse.Unexpected(e)
    }

    /**
     * Used with onErrorResumeNext. A repository error e resumes as
     * Single.just(Failure(Unexpected(e))), which the map then turns into
     * Failure(ErrorResponse.Unexpected(Unexpected(e))).
     */
    object ExpenseErrorMapper :
        Function<Throwable, SingleSource<out Result<ExpenseListEntity, CustomError>>> {
        override fun apply(error: Throwable): Single<Failure<Unexpected>> =
            Single.just(
                Failure(Unexpected(cause = error))
            )
    }
}
