package net.wellavik.libs.core_domain_task.domain.entities.task

import net.wellavik.libs.core_domain_task.domain.entities.tasklist.TaskListResponseEntity.TaskItemEntity

/**
 * The task just created or edited.
 */
data class TaskResponseEntity(val task: TaskItemEntity?)
