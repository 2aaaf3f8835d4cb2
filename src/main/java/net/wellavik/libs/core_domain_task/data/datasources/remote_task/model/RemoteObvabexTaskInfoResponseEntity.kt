package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model

/**
 * The postponed-tasks offer.
 */
data class RemoteObvabexTaskInfoResponseEntity(
    val title: String?,
    val description: String?,
    val buttonTitle: String?,
    val taskList: List<String>?
)
