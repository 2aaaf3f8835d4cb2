/*
 * Turns category loads, category picks and save requests into ViewState values on one LiveData.
 * Loads and saves run on the IO scheduler and wrap any thrown error as a Failure. They then map
 * Failure to Error and Success to Content, and set the state on the main scheduler. The picked
 * category is kept for a later save. Subscriptions go into the delegate's disposables, which are
 * cleared with the ViewModel.
 */
package net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

import n.a.j.a.task.budget.usecase.AddError
import n.a.j.a.task.budget.usecase.BudgetAddUseCase
import n.a.j.a.d.expenselist.ExpenseListError
import n.a.j.a.d.expenselist.ExpenseListFetcher
import app.rx.ObservableHost
import app.rx.ObservableHostImpl

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.model.Budget
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.model.ExpenseCategory
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.state.AddExpenseError
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.state.ExpenseCategoryEvent

class AddExpenseViewModel(
    private val getCategoriesUC: ExpenseListFetcher,
    private val saveExpenseUC: BudgetAddUseCase
) : ViewModel(), ObservableHost by ObservableHostImpl(), AddExpenseContract {

    /**
     * Loads, selections and saves all publish here, so observers must tell states apart by type
     * and content.
     */
    override val viewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }

    /**
     * Changed only through selectCategory; saveExpense reads its budget id at call time.
     */
    var selectedCategory: ExpenseCategory? = null
        private set

    override fun loadCategories() {
        // A thrown error becomes Failure(ExpenseListNotFoundError) before map, so subscribe never
        // gets onError and the view sees CategoriesNotFound.
        getCategoriesUC.fetchExpenses(ExpenseCategory::class)
            .onErrorResumeNext { t: Throwable -> Single.just(Failure(ExpenseListError.ExpenseListNotFoundError(t))) }
            .subscribeOn(ioScheduler)
            .map { result ->
                when (result) {
                    is Failure -> ViewState.Error(mapResponseError(result.error))
                    is Success -> ViewState.Content(result.value)
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.value = state }
            .addTo(disposables)
    }

    override fun saveExpense(title: String, estimatedCost: Float) {
        // -1 marks that no category has been chosen yet
        val budgetId = selectedCategory?.budgetId ?: -1
        // Every check runs: an empty title, a cost of 0 and no category give three errors in one
        // MultipleErrors.
        val errors = validateExpense(title, estimatedCost, budgetId)
        if (errors.isNotEmpty()) viewState.postValue(ViewState.MultipleErrors(errors))
        else {
            // postValue allows calls from any thread; the later result is set with value on the
            // main scheduler.
            viewState.postValue(ViewState.Loading)
            saveExpenseUC.addBudget(
                title,
                budgetId,
                estimatedCost,
                Budget::class
            )
                .onErrorResumeNext { t: Throwable -> Single.just(Failure(AddError.NotAdded(t))) }
                .subscribeOn(ioScheduler)
                .map { result ->
                    when (result) {
                        is Failure -> ViewState.Error(mapResponseError(result.error))
                        is Success -> ViewState.Content(result.value)
                    }
                }
                .observeOn(mainScheduler)
                .subscribe { state -> viewState.value = state }
                .addTo(disposables)

        }
    }

    override fun selectCategory(selected: ExpenseCategory?) {
        // Passing null clears the choice, so the next save falls back to -1 and reports
        // CategoryNotSelected.
        selectedCategory = selected
        viewState.postValue(ViewState.Content(ExpenseCategoryEvent.ExpenseCategorySelected(selected)))
    }

    override fun onCleared() {
        super.onCleared()

        // Disposing pending subscriptions stops a late load or save result from writing to a
        // cleared ViewModel.
        disposables.clear()
    }

    private fun validateExpense(title: String, estimatedCost: Float, budgetId: Int): ArrayList<AddExpenseError> {
        val errors = arrayListOf<AddExpenseError>()
        if (title.isEmpty()) errors.add(AddExpenseError.InvalidDescription())
        // Zero and negative costs fail, so 0.0f or -5f add InvalidEstimatedCost.
        if (estimatedCost <= 0.0f) errors.add(AddExpenseError.InvalidEstimatedCost())
        if (budgetId < 0) errors.add(AddExpenseError.CategoryNotSelected())

        return errors
    }

    // Wraps use-case errors into this screen's errors; other errors pass through unchanged
    private fun mapResponseError(response: ErrorResponse): ErrorResponse {
        return when (response) {
            is ExpenseListError.ExpenseListNotFoundError -> AddExpenseError.CategoriesNotFound(response)
            is AddError.NotAdded -> AddExpenseError.NotSaved(response)
            else -> response
        }
    }
}
