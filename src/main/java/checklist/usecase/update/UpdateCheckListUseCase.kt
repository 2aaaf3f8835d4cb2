/*
 * Contract for updating one checklist task by its id.
 */
package checklist.usecase.update

import io.reactivex.Single

import checklist.entity.ChecklistItemEntity

interface UpdateCheckListUseCase {
    fun updateTask(taskId: Int): Single<ChecklistItemEntity>
}
