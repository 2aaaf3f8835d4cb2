/*
 * Adds a budget from title, category id and amount, returning the result as the caller-chosen type
 * T.
 */
package n.a.j.a.task.budget.usecase

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface BudgetAddUseCase {
   fun <T : Any> addBudget(title: String, categoryId: Int, amount: Float, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
