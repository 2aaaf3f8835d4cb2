/*
 * Gson model for one task in a task list. @SerializedName maps the JSON keys id, completed and
 * overdue to taskId, isCompleted and isOverdue, other keys match property names, and every field
 * is nullable.
 */
package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model

import com.google.gson.annotations.SerializedName
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.taskformdata.RemoteCategoryEntity

data class RemoteTaskItemEntity(
    @SerializedName("id") val taskId: Int?,
    val title: String?,
    val category: RemoteCategoryEntity?,
    val date: Long?,
    @SerializedName("completed") val isCompleted: Boolean?,
    @SerializedName("overdue") val isOverdue: Boolean?,
    val isUserDefined: Boolean?,
    val isEssential: Boolean?,
    val isPostponed: Boolean?,
    val banner: RemoteBannerEntity?
)
