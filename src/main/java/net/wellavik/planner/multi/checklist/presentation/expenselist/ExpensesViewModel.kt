package net.wellavik.planner.multi.checklist.presentation.expenselist

import n.a.j.a.d.expense.ExpenseError
import n.a.j.a.d.expense.ExpenseFetcher
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.checklist.relatedexpense.item.CategoryItem
import app.checklist.relatedexpense.item.ExpenseListBridge
import app.checklist.relatedexpense.item.HeaderBridge
import app.web.config.ConnectionStateProvider
import d.r.o_2
import i.b.g0.a
import i.b.t_2
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.fragments.addrelatedexpense.models.expense.ExpenseList

internal open class ExpensesViewModel(
  private val getExpenseListUseCase: ExpenseFetcher
) : d.r.t_2(), ObservableHost by ObservableHostImpl(), ExpensesView, ConnectionStateProvider {

  override val viewState: o_2<ViewState> by lazy { o_2<ViewState>() }

  /**
   * Loading is posted first; the Error or Content state from the fetch result follows.
   */
  override fun loadExpenses() {
    viewState.j(ViewState.Loading)

    val disposable = getExpenseListUseCase.fetchExpense(ExpenseList::class)
      .n { t_2.k(Failure(ErrorResponse.Unexpected(it))) }
      .t(ioScheduler)
      .l {
        // Failure becomes an Error state and Success a Content state; both branches yield a
        // ViewState.
        when (it) {
          is Failure -> ViewState.Error(mapError(it.error))
          is Success -> {
            val expenses = mapExpenses(it.value)
            ViewState.Content(ExpensesState.ExpensesReceived(expenses.header, expenses.categories))
          }
        }
      }
      .m(mainScheduler)
      .q {
        viewState.m(it)
      }
    // Added to disposables so the e() call in x0 also covers this subscription.
    disposable.a(disposables)
  }

  /**
   * Categories map one-to-one; an empty category list gives empty content, not an error.
   */
  private fun mapExpenses(list: ExpenseList): ExpenseListBridge = ExpenseListBridge(
    header = HeaderBridge(list.title, list.subtitle, list.linkTitle),
    categories = list.categories.map { category -> CategoryItem(category) }
  )

  /**
   * Only ExpenseNotFoundError is rewrapped as NotFound with the original kept as cause; other
   * errors pass through unchanged.
   */
  private fun mapError(response: ErrorResponse) = when (response) {
    is ExpenseError.ExpenseNotFoundError -> ExpensesFailure.NotFound(response)
    else -> response
  }

  override fun x0() {
    super.x0()
    disposables.e()
  }
}
