package net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * What failed on the task detail screen; Completed means the task could not be loaded.
 */
sealed class ChecklistEvent : ErrorResponse() {
    data class Completed(override val cause: Throwable? = null) : ChecklistEvent()
    /** isCompleted is the status the task still has. */
    data class StatusNotChanged(val isCompleted: Boolean, override val cause: Throwable? = null) : ChecklistEvent()
    data class TaskNotDeleted(override val cause: Throwable? = null) : ChecklistEvent()
    data class NoteNotAdded(override val cause: Throwable? = null) : ChecklistEvent()
    data class NoteNotDeleted(override val cause: Throwable? = null) : ChecklistEvent()
    data class BudgetNotLinked(override val cause: Throwable? = null) : ChecklistEvent()
    data class BudgetNotUnlinked(override val cause: Throwable? = null) : ChecklistEvent()
    data class VendorCategoryNotLinked(override val cause: Throwable? = null) : ChecklistEvent()
    data class VendorCategoryNotUnlinked(override val cause: Throwable? = null) : ChecklistEvent()
    data class DealNotSubscribed(override val cause: Throwable? = null) : ChecklistEvent()
}
