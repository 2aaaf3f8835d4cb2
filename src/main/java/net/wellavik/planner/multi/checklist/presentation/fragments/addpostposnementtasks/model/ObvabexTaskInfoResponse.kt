package net.wellavik.planner.multi.checklist.presentation.fragments.addpostposnementtasks.model

import androidx.annotation.Keep

/**
 * The postponed-tasks offer: its text, the button and the titles of the tasks it adds.
 */
@Keep
data class ObvabexTaskInfoResponse(
    val title: String,
    val description: String,
    val buttonTitle: String,
    val taskList: List<String>
)
