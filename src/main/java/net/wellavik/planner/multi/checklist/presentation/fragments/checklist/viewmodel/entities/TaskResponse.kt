package net.wellavik.planner.multi.checklist.presentation.fragments.checklist.viewmodel.entities

import androidx.annotation.Keep
import com.google.gson.JsonElement

/**
 * The checklist home: progress, the postponed-tasks banner (null when there is none) and the task
 * groups.
 */
@Keep
data class TaskResponse(
    val header: Header?,
    val obvabexBanner: ObvabexBanner?,
    val taskGroups: List<TaskGroup>?,
    val trackingInfo: JsonElement?
) {
    @Keep
    data class ObvabexBanner(val title: String, val buttonTitle: String)
}
