package net.wellavik.planner.multi.checklist.presentation.commons.models

import androidx.annotation.Keep
import net.wellavik.libraries.base.classes.Link

/**
 * The expense related to a task: its budget category, estimated and paid amounts, and the link that
 * edits it in the budget tool.
 */
@Keep
data class Budget(
    val budgetId: Int,
    val category: String,
    val estimatedCost: Price,
    val paid: Price,
    val editLink: Link
) {
    @Keep
    data class Price(val title: String, val price: String)
}
