package net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities

import androidx.annotation.Keep

/**
 * The "X of Y" progress of the checklist; the presenter moves both counts as tasks change.
 */
@Keep
data class Header(
    var totalTasks: Int,
    var completedTasks: Int
)
