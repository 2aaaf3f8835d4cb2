/*
 * Content state for the expense list, carrying the header and its category items together.
 */
package net.wellavik.planner.multi.checklist.presentation.expenselist

import app.checklist.relatedexpense.item.CategoryItem
import app.checklist.relatedexpense.item.HeaderBridge

internal sealed class ExpensesState {
  data class ExpensesReceived(val header: HeaderBridge, val categories: List<CategoryItem>) : ExpensesState()
}
