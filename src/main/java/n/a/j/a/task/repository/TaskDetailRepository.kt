/*
 * Fetches task details, either for one task id or for a from-to range, each as a Result with
 * TaskDetailResponseEntity or CustomError.
 */
package n.a.j.a.task.repository

import io.reactivex.Single
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libs.core_domain_task.domain.entities.TaskDetailResponseEntity

interface TaskDetailRepository {
    fun fetchTaskDetail(taskId: Int): Single<Result<TaskDetailResponseEntity, CustomError>>
    fun fetchTaskDetailRange(from: Int,to: Int): Single<Result<TaskDetailResponseEntity, CustomError>>
}
