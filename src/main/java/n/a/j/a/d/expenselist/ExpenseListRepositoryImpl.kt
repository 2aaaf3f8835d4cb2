package n.a.j.a.d.expenselist

import app.net.convert.Converter
import n.a.j.a.task.repository.ExpenseRepository
import i.b.c0.f_2
import i.b.t_2
import i.b.x
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import net.wellavik.libs.core_domain_task.domain.entities.ExpenseListEntity

class ExpenseListRepositoryImpl(
    private val repository: ExpenseRepository
) : ExpenseListFetcher, Converter {

    override fun <T : Any> fetchExpenses(type: KClass<T>): t_2<Result<List<T>, ErrorResponse>> =
        repository.fetchBudgets().n(ExpenseListErrorMapper).l { result ->
            when (result) {
                is Success -> {
                    try {
                        // One failing element fails the whole list, so there is no partial result.
                        // An empty list converts to an empty Success.
                        Success(result.value.map { it.convert(type) })
                    } catch (e: Exception) {
                        // Here a conversion failure is reported as not found rather than
                        // Unexpected.
                        Failure(
                            ExpenseListError.ExpenseListNotFoundError(e)
                        )
                    }
                }
                is Failure -> {
                    Failure(mapCustomError(result.error))
                }
            }
        }

    /**
     * Every CustomError becomes ExpenseListNotFoundError, with the original kept as cause.
     */
    private fun mapCustomError(e: CustomError) = when (e) {
        else -> ExpenseListError.ExpenseListNotFoundError(e)
    }

    object ExpenseListErrorMapper :
        f_2<Throwable, x<out Result<List<ExpenseListEntity.Budget>, CustomError>>> {
        /**
         * Every throwable becomes Unexpected with the throwable as cause, whatever its type.
         */
        override fun apply(error: Throwable): t_2<Failure<Unexpected>> =
            t_2.k(
                Failure(Unexpected(cause = error))
            )
    }
}
