package net.wellavik.libs.core_domain_task.domain.entities

import net.wellavik.libraries.base.classes.Link
import net.wellavik.libs.core_domain_task.data.datasources.remote_task.model.RemoteBudgetEntity.RemotePriceEntity

/**
 * An expense of the budget.
 */
data class BudgetEntity(
    val budgetId: Int?,
    val category: String?,
    val estimatedCost: RemotePriceEntity?,
    val paid: RemotePriceEntity?,
    val editLink: Link?
)
