package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model

import net.wellavik.libraries.base.classes.Link

/**
 * An expense of the budget: the one related to a task, or the one just created.
 */
data class RemoteBudgetEntity(
    val budgetId: Int?,
    val category: String?,
    val estimatedCost: RemotePriceEntity?,
    val paid: RemotePriceEntity?,
    val editLink: Link?
) {
    data class RemotePriceEntity(val title: String?, val price: String?)
}
