/*
 * A titled group of task items, with subtitle and toast text.
 */
package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.tasklist

import com.google.gson.annotations.SerializedName

import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteTaskItemEntity

/**
 * Gson reads items from the JSON key tasks, not items.
 */
data class RemoteTaskGroupEntity(
    val toast: String?,
    val title: String?,
    val subtitle: String?,
    @SerializedName("tasks") val items: List<RemoteTaskItemEntity>?,
)
