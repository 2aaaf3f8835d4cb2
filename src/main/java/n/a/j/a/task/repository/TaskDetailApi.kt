package n.a.j.a.task.repository

import io.reactivex.Single
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libs.core_domain_task.domain.entities.TaskDetailResponseEntity

/**
 * Counterpart of TaskDetailRepository (for the vendor category), with the same two calls and result types.
 */
interface TaskDetailApi {
    fun fetchTaskDetail(taskId: Int): Single<Result<TaskDetailResponseEntity, CustomError>>
    fun fetchTaskDetailRange(from: Int,to: Int): Single<Result<TaskDetailResponseEntity, CustomError>>
}
