/*
 * Carries the period and category choice lists offered by the task form.
 */
package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.taskformdata

data class RemoteTaskFormResponseEntity(
    val periods: List<RemotePeriodEntity>?,
    val categories: List<RemoteCategoryEntity>?,
)
