/*
 * Task list response holding header counts, an optional banner, the task groups and raw tracking
 * JSON.
 */
package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.tasklist

import com.google.gson.JsonElement

data class RemoteTaskListResponseEntity(
    val header: RemoteHeaderEntity?,
    val obvabexBanner: RemoteObvabexBannerEntity?,
    val taskGroups: List<RemoteTaskGroupEntity>?,
    val trackingInfo: JsonElement?,
) {
    /**
     * Nested banner with a title and a button title, both nullable.
     */
    data class RemoteObvabexBannerEntity(
        val title: String?,
        val buttonTitle: String?,
    )
}
