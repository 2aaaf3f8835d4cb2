package net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.model

import androidx.annotation.Keep

/**
 * The expense just created; budgetId is what the task links to.
 */
@Keep
data class Budget(val budgetId: Int)
