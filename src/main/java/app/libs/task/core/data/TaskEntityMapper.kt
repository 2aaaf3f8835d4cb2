/*
 * Turns remote task entities into domain entities. Each public mapper hands its receiver and the
 * target class to the private toEntity, which calls convert from the Converter interface in the
 * scope of TaskEntityConverter. A new mapping needs only another one-line extension that names the
 * domain class.
 */
package app.libs.task.core.data

import app.net.convert.Converter
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteBudgetEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteExpenseListEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteTaskDetailResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.task.RemoteTaskResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.taskformdata.RemoteTaskFormResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.tasklist.RemoteTaskListResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.BudgetEntity
import net.wellavik.libs.core_domain_task.domain.entities.ExpenseListEntity
import net.wellavik.libs.core_domain_task.domain.entities.TaskDetailResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.task.TaskResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.taskformdata.TaskFormResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.tasklist.TaskListResponseEntity

/**
 * Remote task entities to domain entities. Both sides share the JSON shape (the domain entities read
 * the server's renamed keys as alternates), so each is a JSON conversion.
 */
private object TaskEntityConverter : Converter

/**
 * with makes TaskEntityConverter the receiver, so convert, an extension declared in Converter, can
 * be called on this@toEntity. The label selects the object being mapped rather than the converter.
 */
private fun <T : Any> Any.toEntity(type: kotlin.reflect.KClass<T>): T = with(TaskEntityConverter) { this@toEntity.convert(type) }

/**
 * The return type is inferred from the KClass argument, for example TaskListResponseEntity here.
 */
fun RemoteTaskListResponseEntity.toTaskListResponseEntity() = toEntity(TaskListResponseEntity::class)

fun RemoteTaskDetailResponseEntity.toTaskDetailResponseEntity() = toEntity(TaskDetailResponseEntity::class)

fun RemoteTaskResponseEntity.toTaskResponseEntity() = toEntity(TaskResponseEntity::class)

fun RemoteTaskFormResponseEntity.toTaskFormResponseEntity() = toEntity(TaskFormResponseEntity::class)

fun RemoteBudgetEntity.toBudgetEntity() = toEntity(BudgetEntity::class)

fun RemoteExpenseListEntity.toExpenseListEntity() = toEntity(ExpenseListEntity::class)

/**
 * The nested remote Budget maps to the nested ExpenseListEntity.Budget, not to BudgetEntity.
 */
fun RemoteExpenseListEntity.Budget.toExpenseBudget() = toEntity(ExpenseListEntity.Budget::class)
