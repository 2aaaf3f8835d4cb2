package net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model

import net.wellavik.planner.multi.checklist.presentation.commons.models.Deal
import net.wellavik.planner.multi.checklist.presentation.commons.models.vendors.VendorCategory

/**
 * The task detail screen's content states.
 */
sealed class TaskDetailState {
    /** A note was saved: the detail loads again. */
    object Reload : TaskDetailState()

    /** The note was deleted: the detail loads again. */
    object Empty : TaskDetailState()

    /** The task was deleted: the screen closes. */
    object Finished : TaskDetailState()

    data class Detail(val response: TaskDetailResponse) : TaskDetailState()

    data class WaitingTaskStatus(val isCompleted: Boolean) : TaskDetailState()

    data class TaskCompletion(val isCompleted: Boolean) : TaskDetailState()

    data class UpdateVendorCategories(val vendorCategories: List<VendorCategory>) : TaskDetailState()

    data class UpdateDeals(val deals: List<Deal>) : TaskDetailState()
}
