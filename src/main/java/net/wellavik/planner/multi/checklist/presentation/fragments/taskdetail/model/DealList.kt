package net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model

import androidx.annotation.Keep
import net.wellavik.planner.multi.checklist.presentation.commons.models.Deal

/**
 * The deals a task's deals banner offers.
 */
@Keep
data class DealList(val deals: List<Deal>)
