/*
 * Sends one task update to TasksApi and maps the reply into a ChecklistItemEntity.
 */
package checklist.usecase.update

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import app.tools.api.TasksApi

import checklist.entity.ChecklistItemEntity
import checklist.entity.toEntity

data class UpdateCheckListUseCaseImpl(
    private val service: TasksApi,
) : UpdateCheckListUseCase {

    /**
     * The request runs on the IO scheduler once subscribed; a reply without an item maps to id 0,
     * marked completed.
     */
    override fun updateTask(taskId: Int): Single<ChecklistItemEntity> =
        service.updateTask(taskId)
            .subscribeOn(Schedulers.io())
            .map { it.toEntity }
}
