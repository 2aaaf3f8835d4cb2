package n.a.j.a.task.repository

import io.reactivex.Single
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libs.core_domain_task.domain.entities.TaskDetailResponseEntity

/**
 * Module-internal counterpart of TaskDetailRepository, with the same two calls and result types.
 */
internal interface TaskDetailApi {
    fun fetchTaskDetail(taskId: Int): Single<Result<TaskDetailResponseEntity, CustomError>>
    fun fetchTaskDetailRange(from: Int,to: Int): Single<Result<TaskDetailResponseEntity, CustomError>>
}
