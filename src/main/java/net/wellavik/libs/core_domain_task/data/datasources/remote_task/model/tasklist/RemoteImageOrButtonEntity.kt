/*
 * A titled link in the task list; its tracking data is kept as raw Gson JSON.
 */
package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.tasklist

import com.google.gson.JsonElement

data class RemoteImageOrButtonEntity(
    val title: String?,
    val url: String?,
    val trackingParams: JsonElement?,
)
