package net.wellavik.libs.core_domain_task.domain.entities.tasklist

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteBannerEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.taskformdata.RemoteCategoryEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.tasklist.RemoteHeaderEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.tasklist.RemoteTaskListResponseEntity

/**
 * The checklist home in the app's own field names. The server's names for renamed fields are read
 * as alternates, so the remote entity converts to this one, and this one to the screen's models.
 */
data class TaskListResponseEntity(
    val header: RemoteHeaderEntity?,
    val obvabexBanner: RemoteTaskListResponseEntity.RemoteObvabexBannerEntity?,
    val taskGroups: List<TaskGroupEntity>?,
    val trackingInfo: JsonElement?
) {
    data class TaskGroupEntity(
        val toast: String?,
        val title: String?,
        val subtitle: String?,
        @SerializedName("items", alternate = ["tasks"]) val items: List<TaskItemEntity>?
    )

    data class TaskItemEntity(
        @SerializedName("taskId", alternate = ["id"]) val taskId: Int?,
        val title: String?,
        val category: RemoteCategoryEntity?,
        val date: Long?,
        @SerializedName("isCompleted", alternate = ["completed"]) val isCompleted: Boolean?,
        @SerializedName("isOverdue", alternate = ["overdue"]) val isOverdue: Boolean?,
        val isUserDefined: Boolean?,
        val isEssential: Boolean?,
        val isPostponed: Boolean?,
        val banner: RemoteBannerEntity?
    )
}
