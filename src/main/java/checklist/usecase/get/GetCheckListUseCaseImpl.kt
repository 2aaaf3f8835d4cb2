/*
 * Loads the task list from TasksApi on the IO scheduler and maps the response to a
 * ChecklistEntity.
 */
package checklist.usecase.get

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import app.tools.api.TasksApi

import checklist.entity.ChecklistEntity
import checklist.entity.toEntity

data class GetCheckListUseCaseImpl(
    private val service: TasksApi,
) : GetCheckListUseCase {

    /**
     * Nothing runs until subscribed; the mapping then runs on the IO thread.
     */
    override fun load(): Single<ChecklistEntity> =
        service.getTasks()
            .subscribeOn(Schedulers.io())
            .map { it.toEntity }
}
