/*
 * Repository contract for tasks: listing, details, form data, creation, editing, state changes,
 * notes and obvabex. Every call returns a Single of Result whose error side is CustomError. The
 * use cases in this document wrap those errors into their own ErrorResponse types.
 */
package n.a.j.a.task.repository

import io.reactivex.Single
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libs.core_domain_task.domain.entities.ObvabexTaskInfoResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.TaskDetailResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.task.TaskResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.taskformdata.TaskFormResponseEntity
import net.wellavik.libs.core_domain_task.domain.entities.tasklist.TaskListResponseEntity

interface TaskRepository {
    fun fetchTaskList(): Single<Result<TaskListResponseEntity, CustomError>>
    /**
     * Used by ObvabexUseCaseImpl; a NoInternet error here reaches the caller as
     * ErrorResponse.NoInternet.
     */
    fun addObvabex(): Single<Result<Boolean, CustomError>>
    fun fetchObvabexInfo(): Single<Result<ObvabexTaskInfoResponseEntity, CustomError>>
    fun fetchTaskDetail(taskId: Int): Single<Result<TaskDetailResponseEntity, CustomError>>

    /**
     * The four state-change calls take only the task id and report a Boolean outcome.
     */
    fun cancelTask(taskId: Int): Single<Result<Boolean, CustomError>>
    fun completeTask(taskId: Int): Single<Result<Boolean, CustomError>>
    fun archiveTask(taskId: Int): Single<Result<Boolean, CustomError>>
    fun restoreTask(taskId: Int): Single<Result<Boolean, CustomError>>
    fun addNote(text: String, taskId: Int): Single<Result<Boolean, CustomError>>

    /**
     * date and period are optional; category is the category id.
     */
    fun createTask(
        title: String,
        description: String?,
        date: String?,
        period: Int?,
        category: Int
    ): Single<Result<TaskResponseEntity, CustomError>>

    /**
     * Takes the same fields as createTask plus the id of the task to change.
     */
    fun updateTask(
        taskId: Int,
        title: String,
        description: String?,
        date: String?,
        period: Int?,
        category: Int
    ): Single<Result<TaskResponseEntity, CustomError>>

    fun fetchTaskFormData(): Single<Result<TaskFormResponseEntity, CustomError>>
}
