/*
 * Header counts for the task list: total tasks and completed tasks, both nullable.
 */
package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.tasklist

data class RemoteHeaderEntity(
    val totalTasks: Int?,
    val completedTasks: Int?,
)
