/*
 * Contract for the expense screen: loadExpenses publishes its progress through viewState.
 */
package net.wellavik.planner.multi.checklist.presentation.expenselist

import androidx.lifecycle.LiveData
import net.wellavik.libraries.base.classes.ViewState

internal interface ExpensesView {
  val viewState: LiveData<ViewState>
  fun loadExpenses()
}
