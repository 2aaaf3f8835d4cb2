/*
 * Repository contract for expenses and budgets; each call yields a Single of Result carrying the
 * entity or a CustomError.
 */
package n.a.j.a.task.repository

import io.reactivex.Single
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libs.core_domain_task.domain.entities.BudgetEntity
import net.wellavik.libs.core_domain_task.domain.entities.ExpenseListEntity

interface ExpenseRepository {
    fun fetchExpenseList(): Single<Result<ExpenseListEntity, CustomError>>
    fun fetchBudgets(): Single<Result<List<ExpenseListEntity.Budget>, CustomError>>
    /**
     * Returns the created BudgetEntity, which BudgetAddUseCaseImpl converts to the caller's type.
     */
    fun createBudget(title: String, categoryId: Int, amount: Float): Single<Result<BudgetEntity, CustomError>>
}
