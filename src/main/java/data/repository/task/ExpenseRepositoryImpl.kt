package data.repository.task

import io.reactivex.Single
import io.reactivex.functions.Function
import app.task.remote.TaskService
import app.libs.task.core.data.toBudgetEntity
import app.libs.task.core.data.toExpenseBudget
import app.libs.task.core.data.toExpenseListEntity
import n.a.j.a.task.repository.ExpenseRepository
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteBudgetEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteExpenseListEntity
import net.wellavik.libs.core_domain_task.domain.entities.BudgetEntity
import net.wellavik.libs.core_domain_task.domain.entities.ExpenseListEntity

/**
 * Implementación del contrato `ExpenseRepository` para interactuar con la fuente de datos remota
 * y realizar operaciones relacionadas con gastos presupuestarios y listas de gastos.
 *
 * **Funciones principales:**
 * - `fetchExpenseList`: Recupera la lista de gastos disponibles desde la fuente remota.
 * - `fetchBudgets`: Recupera los presupuestos disponibles desde la fuente remota.
 * - `createBudget`: Crea un presupuesto nuevo en la fuente remota.
 *
 * **Mappers:**
 * - `ExpenseListMapper`: Mapea los resultados remotos a entidades de dominio para listas de gastos.
 * - `BudgetMapper`: Mapea los resultados remotos a entidades de dominio para presupuestos.
 * - `BudgetListMapper`: Mapea listas de presupuestos remotos a listas de dominio.
 */
class ExpenseRepositoryImpl(private val remoteDataSource: TaskService) : ExpenseRepository {

    /**
     * Recupera la lista de gastos desde la fuente remota.
     *
     * @return Un `Single` que emite un `Result` con la lista de gastos mapeada a entidades de dominio,
     *         o un error si la operación falla.
     */
    override fun fetchExpenseList(): Single<Result<ExpenseListEntity, CustomError>> {
        // The mapper is a stateless object shared by every call. A service error stays a Failure
        // value. An error signalled on the Single skips map and reaches the subscriber directly.
        return remoteDataSource.getExpenses().map(ExpenseListMapper)
    }

    /**
     * Recupera los presupuestos desde la fuente remota.
     *
     * @return Un `Single` que emite un `Result` con la lista de presupuestos mapeada a entidades de dominio,
     *         o un error si la operación falla.
     */
    override fun fetchBudgets(): Single<Result<List<ExpenseListEntity.Budget>, CustomError>> {
        // Each budget is converted in order. An empty list gives a Success with an empty list.
        return remoteDataSource.getBudgets().map(BudgetListMapper)
    }

    /**
     * Crea un nuevo presupuesto en la fuente remota.
     *
     * @param title Título del presupuesto.
     * @param categoryId Identificador de la categoría del presupuesto.
     * @param estimatedCost Costo estimado del presupuesto.
     * @return Un `Single` que emite un `Result` con el presupuesto creado mapeado a una entidad de dominio,
     *         o un error si la operación falla.
     */
    override fun createBudget(
        title: String,
        categoryId: Int,
        estimatedCost: Float
    ): Single<Result<BudgetEntity, CustomError>> {
        // title is non-null here, although the API field accepts null. estimatedCost is passed on
        // unchanged.
        return remoteDataSource.createBudget(title, categoryId, estimatedCost).map(BudgetMapper)
    }

    /**
     * Mapper para convertir un resultado remoto de `RemoteBudgetEntity` a un resultado de dominio `BudgetEntity`.
     */
    object BudgetMapper :
        Function<Result<RemoteBudgetEntity, CustomError>, Result<BudgetEntity, CustomError>> {
        /**
         * The Failure is returned as the same instance, so its error is not rewrapped.
         */
        override fun apply(result: Result<RemoteBudgetEntity, CustomError>): Result<BudgetEntity, CustomError> =
            when (result) {
                is Success -> Success(result.value.toBudgetEntity())
                is Failure -> result
            }
    }

    /**
     * Mapper para convertir un resultado remoto de `RemoteExpenseListEntity` a un resultado de dominio `ExpenseListEntity`.
     */
    object ExpenseListMapper :
        Function<Result<RemoteExpenseListEntity, CustomError>, Result<ExpenseListEntity, CustomError>> {
        /**
         * The whole remote entity is converted in one step. Any nested conversion happens inside
         * toExpenseListEntity.
         */
        override fun apply(result: Result<RemoteExpenseListEntity, CustomError>): Result<ExpenseListEntity, CustomError> =
            when (result) {
                is Success -> Success(result.value.toExpenseListEntity())
                is Failure -> result
            }
    }

    /**
     * Mapper para convertir un resultado remoto de una lista de `RemoteExpenseListEntity.Budget` a un resultado de dominio
     * con una lista de `ExpenseListEntity.Budget`.
     */
    object BudgetListMapper :
        Function<Result<List<RemoteExpenseListEntity.Budget>, CustomError>, Result<List<ExpenseListEntity.Budget>, CustomError>> {
        /**
         * Size and order of the list are kept. An exception thrown by toExpenseBudget inside apply
         * becomes an error on the Single, not a Failure.
         */
        override fun apply(result: Result<List<RemoteExpenseListEntity.Budget>, CustomError>): Result<List<ExpenseListEntity.Budget>, CustomError> =
            when (result) {
                is Success -> Success(result.value.map { it.toExpenseBudget() })
                is Failure -> result
            }
    }
}
