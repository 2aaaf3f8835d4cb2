/*
 * Implements TaskService over Retrofit, getting an API service from httpClient.createService on
 * every call and wrapping each request Single so it emits a Result. mapResponse and mapAnyResponse
 * check connectivity when the method is called. When offline, they return an immediate NoInternet
 * failure without subscribing to the request. Payload calls convert the response with toResult and
 * then strip the PojoResponse envelope with toFinalResult, while payload-free calls map success to
 * true. HTTP error responses become typed CustomError values carrying the error body text, but
 * errors the request Single itself raises are not caught here.
 */
package app.task.remote

import app.net.http.HttpClient
import app.net.convert.Availability
import io.reactivex.Single
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.PojoResponse
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unauthorized
import net.wellavik.libraries.base.classes.Unexpected
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteBudgetEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteExpenseListEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteObvabexTaskInfoResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteTaskDetailResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.task.RemoteTaskResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.taskformdata.RemoteTaskFormResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.tasklist.RemoteTaskListResponseEntity
import retrofit2.Response

/**
 * coreApiUrl serves only the status PATCH through TaskApi, and every other call goes to
 * toolsApiUrl through TaskApi2.
 */
class TaskRemoteDataSource(
    private val httpClient: HttpClient,
    private val coreApiUrl: String,
    private val toolsApiUrl: String,
    private val networkManager: Availability
) : TaskService {

    /**
     * Kotlin evaluates arguments first, so the request Single is built before mapResponse runs,
     * but it is subscribed only when the network is available.
     */
    override fun getTaskList(): Single<Result<RemoteTaskListResponseEntity, CustomError>> =
        mapResponse(toolsService.getTaskList())
            .map { result -> result.toFinalResult }

    /**
     * Returns Success(true) for any 2xx reply, whatever its body.
     */
    override fun clearTasks(): Single<Result<Boolean, CustomError>> =
        mapAnyResponse(toolsService.addPostponedTasks())

    override fun deleteTask(taskId: Int): Single<Result<Boolean, CustomError>> =
        mapAnyResponse(toolsService.deleteTask(taskId))

    override fun getTaskDetail(taskId: Int, id: Int): Single<Result<RemoteTaskDetailResponseEntity, CustomError>> =
        mapResponse(toolsService.linkBudgetToTask(taskId, id))
            .map { result -> result.toFinalResult }

    override fun getTaskById(taskId: Int): Single<Result<RemoteTaskDetailResponseEntity, CustomError>> =
        mapResponse(toolsService.unlinkBudgetFromTask(taskId))
            .map { result -> result.toFinalResult }

    /**
     * Nullable description, note and budgetId are forwarded unchanged to toolsService.createTask.
     */
    override fun createTask(
        title: String,
        description: String?,
        note: String?,
        budgetId: Int?,
        status: Int
    ): Single<Result<RemoteTaskResponseEntity, CustomError>> =
        mapResponse(toolsService.createTask(title, description, note, budgetId, status))
            .map { result -> result.toFinalResult }

    override fun addTaskComment(
        text: String,
        taskId: Int
    ): Single<Result<Boolean, CustomError>> =
        mapAnyResponse(toolsService.addTaskNote(text, taskId))

    override fun createBudget(
        title: String,
        status: Int,
        amount: Float
    ): Single<Result<RemoteBudgetEntity, CustomError>> =
        mapResponse(toolsService.createBudget(title, status, amount))
            .map { result -> result.toFinalResult }

    override fun updateTask(
        taskId: Int,
        title: String,
        description: String?,
        note: String?,
        budgetId: Int?,
        status: Int
    ): Single<Result<RemoteTaskResponseEntity, CustomError>> =
        mapResponse(toolsService.updateTask(taskId, title, description, note, budgetId, status))
            .map { result -> result.toFinalResult }

    override fun getBudgets(): Single<Result<List<RemoteExpenseListEntity.Budget>, CustomError>> =
        mapResponse(toolsService.getBudgetCategories())
            .map { result -> result.toFinalResult }

    /**
     * Both delegate to setTaskCompleted, so they share the coreApiUrl endpoint and return true on
     * any 2xx reply.
     */
    override fun completeTask(taskId: Int) = setTaskCompleted(taskId, true)

    override fun reopenTask(taskId: Int) = setTaskCompleted(taskId, false)

    override fun getExpenses(): Single<Result<RemoteExpenseListEntity, CustomError>> =
        mapResponse(toolsService.getBudgetCategoriesForm())
            .map { result -> result.toFinalResult }

    override fun getObvabexInfo(): Single<Result<RemoteObvabexTaskInfoResponseEntity, CustomError>> =
        mapResponse(toolsService.getPostponedModal())
            .map { result -> result.toFinalResult }

    override fun getTaskSummary(taskId: Int): Single<Result<RemoteTaskDetailResponseEntity, CustomError>> =
        mapResponse(toolsService.getTaskDetail(taskId))
            .map { result -> result.toFinalResult }

    /**
     * A null taskId, the TaskService default, requests getTaskForm, while any non-null id,
     * including 0, selects getTaskFormForTask.
     */
    override fun getTaskFormData(taskId: Int?): Single<Result<RemoteTaskFormResponseEntity, CustomError>> =
        mapResponse(
            if (taskId == null) {
                toolsService.getTaskForm()
            } else {
                toolsService.getTaskFormForTask(taskId)
            }
        ).map { result -> result.toFinalResult }

    override fun getTaskDetailForPeriod(taskId: Int, id: Int): Single<Result<RemoteTaskDetailResponseEntity, CustomError>> =
        mapResponse(toolsService.linkVendorCategoryToTask(taskId, id))
            .map { result -> result.toFinalResult }

    override fun getTaskDetailExtended(taskId: Int): Single<Result<RemoteTaskDetailResponseEntity, CustomError>> =
        mapResponse(toolsService.unlinkVendorCategoryFromTask(taskId))
            .map { result -> result.toFinalResult }

    /**
     * This is called on each status update, so a service is requested from httpClient every time
     * rather than held in a field.
     */
    private fun getService() = httpClient.createService(TaskApi::class.java, coreApiUrl)
    /**
     * This is a getter, not a stored value, so every access calls createService again with
     * toolsApiUrl.
     */
    private val toolsService get() = httpClient.createService(TaskApi2::class.java, toolsApiUrl)

    /**
     * A status of true is sent as 1 and false as 0; for example, reopenTask(7) PATCHes task 7 with
     * status=0.
     */
    private fun setTaskCompleted(taskId: Int, status: Boolean): Single<Result<Boolean, CustomError>> =
        mapAnyResponse(getService().updateTaskStatus(taskId, if (status) 1 else 0))

    /**
     * Connectivity is read once, when the method is called, not when the returned Single is
     * subscribed, so a Single kept and subscribed later keeps that verdict.
     */
    private fun <T> mapResponse(
        result: Single<Response<T>>
    ): Single<Result<T, CustomError>> =
        when (networkManager.isAvailable()) {
            true -> result.map { response -> response.toResult }
            // When offline, the request Single is dropped without being subscribed, so no HTTP
            // call is made.
            false -> Single.just(Failure(NoInternet()))
        }

    private fun mapAnyResponse(
        result: Single<Response<Any>>
    ): Single<Result<Boolean, CustomError>> =
        when (networkManager.isAvailable()) {
            // Unlike mapResponse, this ignores the body entirely on success.
            true -> result.map { response -> response.toAnyResult }
            false -> Single.just(Failure(NoInternet()))
        }

    // Unwraps the payload of a successful response; failures pass through unchanged.
    private val <T> Result<PojoResponse<T>, CustomError>.toFinalResult: Result<T, CustomError>
        get() = when (this) {
            is Success -> Success(value.response)
            is Failure -> this
        }

    /**
     * A 2xx reply with a null body, such as an empty 204, becomes Failure(NotFound()) rather than
     * Success.
     */
    private val <T> Response<T>.toResult: Result<T, CustomError>
        get() = when (isSuccessful) {
            true -> body()?.let(::Success) ?: Failure(NotFound())
            // errorBody().string() reads the raw error body. Its text becomes the Throwable
            // message, or null when there is no error body, and that Throwable is kept as the
            // cause of the mapped error.
            false -> Throwable(errorBody()?.string())
                .mapError(code())
                .let(::Failure)
        }

    private val Response<Any>.toAnyResult: Result<Boolean, CustomError>
        get() = when (isSuccessful) {
            true -> Success(true)
            false -> Throwable(errorBody()?.string())
                .mapError(code())
                .let(::Failure)
        }

    /**
     * Only 400, 401 and 404 get dedicated types, and any other code, such as 403 or 500, becomes
     * Unexpected. Success codes never reach here.
     */
    private fun Throwable.mapError(code: Int): CustomError =
        when (code) {
            400 -> BadRequest(cause = this)
            401 -> Unauthorized(cause = this)
            404 -> NotFound(cause = this)
            else -> Unexpected(cause = this)
        }
}
