/*
 * Declares the remote task and budget operations, each returning a Single that emits one Result:
 * Success with a payload entity, or Failure with a CustomError. Methods with no payload, such as
 * deletes, completions and comments, report a Boolean that TaskRemoteDataSource sets to true on
 * success. Failures there cover being offline, bad request, unauthorized, not found and any other
 * HTTP error code.
 */
package app.task.remote

import io.reactivex.Single
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteBudgetEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteExpenseListEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteObvabexTaskInfoResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteTaskDetailResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.task.RemoteTaskResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.taskformdata.RemoteTaskFormResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.tasklist.RemoteTaskListResponseEntity

interface TaskService {

    fun getTaskList(): Single<Result<RemoteTaskListResponseEntity, CustomError>>
    fun getTaskSummary(taskId: Int): Single<Result<RemoteTaskDetailResponseEntity, CustomError>>
    /**
     * Callers using named arguments through this interface must use periodId, the name declared
     * here.
     */
    fun getTaskDetail(taskId: Int, periodId: Int): Single<Result<RemoteTaskDetailResponseEntity, CustomError>>
    fun getTaskById(taskId: Int): Single<Result<RemoteTaskDetailResponseEntity, CustomError>>
    /**
     * The default of null lets callers omit the id. TaskRemoteDataSource then fetches the form
     * without a task, and otherwise fetches the form for that task.
     */
    fun getTaskFormData(taskId: Int? = null): Single<Result<RemoteTaskFormResponseEntity, CustomError>>
    fun getExpenses(): Single<Result<RemoteExpenseListEntity, CustomError>>
    fun getBudgets(): Single<Result<List<RemoteExpenseListEntity.Budget>, CustomError>>
    fun getObvabexInfo(): Single<Result<RemoteObvabexTaskInfoResponseEntity, CustomError>>
    fun getTaskDetailForPeriod(taskId: Int, periodId: Int): Single<Result<RemoteTaskDetailResponseEntity, CustomError>>
    fun getTaskDetailExtended(taskId: Int): Single<Result<RemoteTaskDetailResponseEntity, CustomError>>
    fun createTask(title: String, description: String?, note: String?, budgetId: Int?, status: Int): Single<Result<RemoteTaskResponseEntity, CustomError>>
    fun createBudget(title: String, status: Int, amount: Float): Single<Result<RemoteBudgetEntity, CustomError>>
    fun updateTask(taskId: Int, title: String, description: String?, note: String?, budgetId: Int?, status: Int): Single<Result<RemoteTaskResponseEntity, CustomError>>
    fun deleteTask(taskId: Int): Single<Result<Boolean, CustomError>>
    /**
     * completeTask and reopenTask differ only in the status flag they send, and both go to the
     * same status endpoint.
     */
    fun completeTask(taskId: Int): Single<Result<Boolean, CustomError>>
    fun reopenTask(taskId: Int): Single<Result<Boolean, CustomError>>
    fun clearTasks(): Single<Result<Boolean, CustomError>>
    fun addTaskComment(text: String, taskId: Int): Single<Result<Boolean, CustomError>>
}
