/*
 * Loads budgets through ExpenseRepository.fetchBudgets and returns them as a list of a class the
 * caller picks, wrapped in a Result. ExpenseListErrorMapper first turns an error signal into a
 * Failure value. map then either converts each budget or passes the Failure through
 * mapCustomError. Every handled failure ends as ExpenseListNotFoundError.
 */
package n.a.j.a.d.expenselist

import app.net.convert.Converter
import n.a.j.a.task.repository.ExpenseRepository
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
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

    override fun <T : Any> fetchExpenses(type: KClass<T>): Single<Result<List<T>, ErrorResponse>> =
        repository.fetchBudgets().onErrorResumeNext(ExpenseListErrorMapper).map { result ->
            when (result) {
                is Success -> {
                    try {
                        // Elements are converted in order. The first Exception stops the
                        // conversion, drops the items already converted and is reported as
                        // Failure(ExpenseListNotFoundError(e)). An empty budget list gives a
                        // Success holding an empty list.
                        Success(result.value.map { it.convert(type) })
                    } catch (e: Exception) {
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
     * The when has only an else branch, so each CustomError becomes ExpenseListNotFoundError with
     * the original as its cause. This includes the Unexpected created by ExpenseListErrorMapper.
     */
    private fun mapCustomError(e: CustomError) = when (e) {
        else -> ExpenseListError.ExpenseListNotFoundError(e)
    }

    object ExpenseListErrorMapper :
        Function<Throwable, SingleSource<out Result<List<ExpenseListEntity.Budget>, CustomError>>> {
        override fun apply(error: Throwable): Single<Failure<Unexpected>> =
            Single.just(
                Failure(Unexpected(cause = error))
            )
    }
}
