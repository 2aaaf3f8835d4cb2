package n.a.j.a.d.expense

import app.net.convert.Converter
import n.a.j.a.task.repository.ExpenseRepository
import i.b.c0.f_2
import i.b.t_2
import i.b.x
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

    override fun <T : Any> fetchExpense(type: KClass<T>): t_2<Result<T, ErrorResponse>> =
        repository.fetchExpenseList().n(ExpenseErrorMapper).l { result ->
            when (result) {
                is Success -> {
                    try {
                        // The whole ExpenseListEntity is converted as one value, not per element.
                        Success(result.value.convert(type))
                    } catch (e: Exception) {
                        // A conversion failure becomes Unexpected with the exception as cause, not
                        // a not-found error.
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
     * NotFound becomes the expense error, NoInternet is passed through, and everything else is
     * Unexpected.
     */
    private fun mapCustomError(e: CustomError) = when (e) {
        is NotFound -> ExpenseError.ExpenseNotFoundError(e)
        is NoInternet -> ErrorResponse.NoInternet(e)
        else -> ErrorResponse.Unexpected(e)
    }

    object ExpenseErrorMapper :
        f_2<Throwable, x<out Result<ExpenseListEntity, CustomError>>> {
        /**
         * Every throwable becomes Unexpected with the throwable as cause, whatever its type.
         */
        override fun apply(error: Throwable): t_2<Failure<Unexpected>> =
            t_2.k(
                Failure(Unexpected(cause = error))
            )
    }
}
