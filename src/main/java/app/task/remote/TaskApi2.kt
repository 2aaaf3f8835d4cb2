/*
 * Declares the Retrofit HTTP endpoints under the checklist/ path for the task list, postponed
 * tasks, task detail, create, update and delete, notes, form data, and budget and vendor-category
 * links. Each method returns an RxJava Single that wraps a Retrofit Response, so a non-2xx status
 * arrives as a Response to inspect rather than as an error signal. Each {taskId} placeholder is
 * filled from the @Path argument. Methods marked @FormUrlEncoded send their @Field arguments as a
 * form body.
 */
package app.task.remote

import io.reactivex.Single
import net.wellavik.libraries.base.classes.PojoResponse
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteBudgetEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteExpenseListEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteObvabexTaskInfoResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteTaskDetailResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.task.RemoteTaskResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.taskformdata.RemoteTaskFormResponseEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.tasklist.RemoteTaskListResponseEntity
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TaskApi2 {

    @GET("checklist/home")
    fun getTaskList(): Single<Response<PojoResponse<RemoteTaskListResponseEntity>>>

    /**
     * This POST carries no parameters and no body fields, and its response body is typed as Any.
     */
    @POST("checklist/addPostponedTasks")
    fun addPostponedTasks(): Single<Response<Any>>

    @GET("checklist/postponedModal")
    fun getPostponedModal(): Single<Response<PojoResponse<RemoteObvabexTaskInfoResponseEntity>>>

    @GET("checklist/task/{taskId}")
    fun getTaskDetail(
        @Path("taskId") taskId: Int
    ): Single<Response<PojoResponse<RemoteTaskDetailResponseEntity>>>

    @DELETE("checklist/task/{taskId}")
    fun deleteTask(
        @Path("taskId") taskId: Int
    ): Single<Response<Any>>

    @FormUrlEncoded
    @POST("checklist/task/{taskId}/note")
    fun addTaskNote(
        @Field("text") text: String?,
        @Path("taskId") taskId: Int
    ): Single<Response<Any>>

    @GET("checklist/task/form")
    fun getTaskForm(
    ): Single<Response<PojoResponse<RemoteTaskFormResponseEntity>>>

    /**
     * When description, date or period is null, Retrofit omits that form field, so the request
     * carries only title and category. Category is a non-null Int and is always sent.
     */
    @FormUrlEncoded
    @POST("checklist/task")
    fun createTask(
        @Field("title") title: String?,
        @Field("description") description: String?,
        @Field("date") date: String?,
        @Field("period") period: Int?,
        @Field("category") category: Int
    ): Single<Response<PojoResponse<RemoteTaskResponseEntity>>>

    /**
     * Sends the same form fields as createTask, with PUT to the task's own path; null fields are
     * omitted the same way.
     */
    @FormUrlEncoded
    @PUT("checklist/task/{taskId}")
    fun updateTask(
        @Path("taskId") taskId: Int,
        @Field("title") title: String?,
        @Field("description") description: String?,
        @Field("date") date: String?,
        @Field("period") period: Int?,
        @Field("category") category: Int
    ): Single<Response<PojoResponse<RemoteTaskResponseEntity>>>

    @GET("checklist/task/{taskId}/form")
    fun getTaskFormForTask(
        @Path("taskId") taskId: Int?
    ): Single<Response<PojoResponse<RemoteTaskFormResponseEntity>>>


    /**
     * Sends the budget id as the form field idBudget and returns the updated task detail.
     */
    @FormUrlEncoded
    @POST("checklist/task/{taskId}/budget/link")
    fun linkBudgetToTask(
        @Field("idBudget") budgetId: Int,
        @Path("taskId") taskId: Int,
    ): Single<Response<PojoResponse<RemoteTaskDetailResponseEntity>>>

    /**
     * Uses DELETE on the same link path as linkBudgetToTask; the task id alone identifies the link
     * to remove.
     */
    @DELETE("checklist/task/{taskId}/budget/link")
    fun unlinkBudgetFromTask(
        @Path("taskId") taskId: Int,
    ): Single<Response<PojoResponse<RemoteTaskDetailResponseEntity>>>

    @FormUrlEncoded
    @POST("checklist/task/{taskId}/vendor/category/link")
    fun linkVendorCategoryToTask(
        @Field("idCategory") categoryId: Int,
        @Path("taskId") taskId: Int,
    ): Single<Response<PojoResponse<RemoteTaskDetailResponseEntity>>>

    @DELETE("checklist/task/{taskId}/vendor/category/link")
    fun unlinkVendorCategoryFromTask(
        @Path("taskId") taskId: Int,
    ): Single<Response<PojoResponse<RemoteTaskDetailResponseEntity>>>

    /**
     * Returns the whole expense-list entity, whereas getBudgetCategories returns only its nested
     * Budget items as a list.
     */
    @GET("checklist/task/budget/categories/form")
    fun getBudgetCategoriesForm(
    ): Single<Response<PojoResponse<RemoteExpenseListEntity>>>

    @GET("checklist/task/budget/categories")
    fun getBudgetCategories(
    ): Single<Response<PojoResponse<List<RemoteExpenseListEntity.Budget>>>>

    /**
     * Retrofit turns estimatedCost into text with its string form, so 1500f is sent as "1500.0".
     */
    @FormUrlEncoded
    @POST("checklist/task/budget")
    fun createBudget(
        @Field("title") title: String?,
        @Field("categoryId") categoryId: Int,
        @Field("estimatedCost") estimatedCost: Float
    ): Single<Response<PojoResponse<RemoteBudgetEntity>>>
}
