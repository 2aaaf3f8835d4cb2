package net.wellavik.libs.core_domain_task.domain.entities.taskformdata

import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.taskformdata.RemoteCategoryEntity
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.taskformdata.RemotePeriodEntity

/**
 * The periods and categories a task can be given.
 */
data class TaskFormResponseEntity(
    val periods: List<RemotePeriodEntity>?,
    val categories: List<RemoteCategoryEntity>?
)
