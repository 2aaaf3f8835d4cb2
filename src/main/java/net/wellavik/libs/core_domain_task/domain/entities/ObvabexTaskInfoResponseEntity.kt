package net.wellavik.libs.core_domain_task.domain.entities

/**
 * The postponed-tasks offer.
 */
data class ObvabexTaskInfoResponseEntity(
    val title: String?,
    val description: String?,
    val buttonTitle: String?,
    val taskList: List<String>?
)
