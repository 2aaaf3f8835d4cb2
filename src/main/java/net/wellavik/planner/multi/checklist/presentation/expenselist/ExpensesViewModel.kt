/*
 * Loads the expense list on the IO scheduler and publishes Loading, then Content or Error, through
 * viewState. Success data becomes a header bridge and category items, and failures pass through
 * mapError. Each subscription joins disposables, which onCleared clears.
 */
package net.wellavik.planner.multi.checklist.presentation.expenselist

import n.a.j.a.d.expense.ExpenseError
import n.a.j.a.d.expense.ExpenseFetcher
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.checklist.relatedexpense.item.CategoryItem
import app.checklist.relatedexpense.item.ExpenseListBridge
import app.checklist.relatedexpense.item.HeaderBridge
import app.web.config.ConnectionStateProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.fragments.addrelatedexpense.models.expense.ExpenseList

internal open class ExpensesViewModel(
  private val getExpenseListUseCase: ExpenseFetcher
) : ViewModel(), ObservableHost by ObservableHostImpl(), ExpensesView, ConnectionStateProvider {

  override val viewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }

  override fun loadExpenses() {
    viewState.postValue(ViewState.Loading)

    // Errors thrown upstream become Failure(Unexpected) values, so the map step handles them like
    // any other failure.
    val disposable = getExpenseListUseCase.fetchExpense(ExpenseList::class)
      .onErrorResumeNext { error: Throwable -> Single.just(Failure(ErrorResponse.Unexpected(error))) }
      .subscribeOn(ioScheduler)
      .map {
        when (it) {
          is Failure -> ViewState.Error(mapError(it.error))
          is Success -> {
            val expenses = mapExpenses(it.value)
            ViewState.Content(ExpensesState.ExpensesReceived(expenses.header, expenses.categories))
          }
        }
      }
      .observeOn(mainScheduler)
      .subscribe { state ->
        viewState.setValue(state)
      }
    // Added to disposables so the clear() call in onCleared also covers this subscription.
    disposable.addTo(disposables)
  }

  /**
   * Title, subtitle and linkTitle form the header, and each category becomes one CategoryItem in
   * the same order.
   */
  private fun mapExpenses(list: ExpenseList): ExpenseListBridge = ExpenseListBridge(
    header = HeaderBridge(list.title, list.subtitle, list.linkTitle),
    categories = list.categories.map { category -> CategoryItem(category) }
  )

  /**
   * Only ExpenseNotFoundError becomes ExpensesFailure.NotFound, kept as its cause; every other
   * ErrorResponse, Unexpected included, reaches the view unchanged.
   */
  private fun mapError(response: ErrorResponse) = when (response) {
    is ExpenseError.ExpenseNotFoundError -> ExpensesFailure.NotFound(response)
    else -> response
  }

  override fun onCleared() {
    super.onCleared()
    // Disposes the subscriptions added in loadExpenses, stopping a fetch still in flight.
    disposables.clear()
  }
}
