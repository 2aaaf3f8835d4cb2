/*
 * One category choice for the task form; both id and text may be null.
 */
package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.taskformdata

data class RemoteCategoryEntity(
    val id: Int?,
    val text: String?,
)
