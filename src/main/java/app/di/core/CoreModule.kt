/*
 * Builds the Koin module that wires the checklist feature's repositories, use cases, presenters,
 * view models and list adapters, with the API base URLs and network check passed in by the caller.
 * Repositories and the remote data source are `single` definitions, so one instance serves the
 * whole Koin application. Use cases, fetchers and adapters are `factory` definitions, so each
 * request builds a new object. Presenters and view models are `viewModel` definitions, tied to the
 * requesting owner's lifecycle. Each `get()` is resolved by the type the constructor expects,
 * which is why the `bind` clauses that expose each implementation under its interface matter.
 */
package app.di.core

import app.net.convert.Availability
import app.task.remote.TaskRemoteDataSource
import app.task.remote.TaskService
import data.repository.task.ExpenseRepositoryImpl
import data.repository.task.TaskBudgetRepositoryImpl
import data.repository.task.TaskRepositoryImpl
import data.repository.task.VendorCategoryRepositoryImpl
import n.a.j.a.task.repository.ExpenseRepository
import n.a.j.a.task.repository.TaskDetailApi
import n.a.j.a.task.repository.TaskDetailRepository
import n.a.j.a.task.repository.TaskRepository
import n.a.j.a.task.budget.usecase.BudgetAddUseCase
import n.a.j.a.task.budget.usecase.BudgetAddUseCaseImpl
import app.domain.task.TaskCreator
import app.domain.task.TaskCreatorImpl
import app.delete.DeleteHandler
import app.delete.DeleteSource
import app.deleteonline.DeleteOnlineHandler
import app.deleteonline.DeleteOnlineSource
import app.task.detail.DetailRepository
import app.task.detail.DetailRepositoryImpl
import n.a.j.a.d.expense.ExpenseFetcher
import n.a.j.a.d.expense.ExpenseRepositoryImpl as ExpenseFetcherImpl
import n.a.j.a.d.expenselist.ExpenseListFetcher
import n.a.j.a.d.expenselist.ExpenseListRepositoryImpl
import app.task.form.FormRepository
import app.task.form.FormRepositoryImpl
import app.task.link.single.LinkTaskGateway
import app.task.link.single.LinkTaskUseCase
import app.task.link.pair.LinkTasksGateway
import app.task.link.pair.LinkTasksUseCase
import n.a.j.a.task.note.usecase.TaskNoteUseCase
import n.a.j.a.task.note.usecase.TaskNoteUseCaseImpl
import n.a.j.a.task.obvabex.usecase.ObvabexUseCase
import n.a.j.a.task.obvabex.usecase.ObvabexUseCaseImpl
import app.task.obvabex.ObvabexRepository
import app.task.obvabex.ObvabexRepositoryImpl
import app.domain.status.local.LocalStatusUseCase
import app.domain.status.local.LocalStatusUseCaseImpl
import app.domain.status.remote.RemoteStatusUseCase
import app.domain.status.remote.RemoteStatusUseCaseImpl
import n.a.j.a.d.tasklist.TaskListFetcher
import n.a.j.a.d.tasklist.TaskListRepositoryImpl
import app.planner.core.domain.usecases.unlinkcategory.UnlinkCategoryUseCase
import app.planner.core.domain.usecases.unlinkcategory.UnlinkCategoryUseCaseImpl
import app.task.unlink.UnlinkTaskGateway
import app.task.unlink.UnlinkTaskUseCase
import app.update.UpdateHandler
import app.update.UpdateSource
import app.checklist.adapters.ArticleAdapter
import app.checklist.adapters.DealAdapter
import app.checklist.adapters.RecommendedVendorAdapter
import app.checklist.adapters.VendorAdapter
import app.checklist.managetask.viewmodel.ManageTaskViewModel
import app.checklist.relatedexpense.adapter.RelatedExpenseAdapter
import app.checklist.search.adapter.TaskSearchAdapter
import app.checklist.state.ChecklistPresenter
import app.checklist.viewmodel.ChecklistViewModel
import app.deals.fetch.DealsFetcher
import app.deals.fetch.DealsFetcherImpl
import app.deals.repository.DealsRepositoryImpl
import app.deals.subscription.SubscriptionFetcher
import app.deals.subscription.SubscriptionFetcherImpl
import app.guestlist.view.contract.TaskDetailPresenter
import app.net.http.HttpClient
import app.planner.checklist.obvabex.ObvabexViewModel
import app.prefs.scoped.banner.dismiss.BannerDismisser
import app.prefs.scoped.banner.dismiss.ObvabexBannerDismisser
import app.prefs.scoped.banner.policy.BannerDisplayPolicy
import app.prefs.scoped.banner.policy.PostponableBannerPolicy
import app.tools.api.DealsApi
import app.tracking.TrackInWebUseCase
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem
import net.wellavik.planner.multi.checklist.presentation.expenselist.ExpensesViewModel
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.viewmodel.AddExpenseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The three parameters are captured by the definition lambdas and read only when a definition is
 * first resolved, not when the module is built.
 */
fun createCoreModule(
    coreApiUrl: String,
    toolsApiUrl: String,
    networkManager: Availability
) = module {
    // Data repositories
    single { TaskBudgetRepositoryImpl(get()) } bind TaskDetailRepository::class
    // With `single`, one instance is created on first request and reused; `bind` also registers it
    // under the named interface, so asking for either the concrete class or the interface returns
    // the same object.
    single { ExpenseRepositoryImpl(get()) } bind ExpenseRepository::class
    single { VendorCategoryRepositoryImpl(get()) } bind TaskDetailApi::class
    single { TaskRepositoryImpl(get()) } bind TaskRepository::class
    // Only this definition and the two deals fetchers below receive the URLs; `networkManager` is
    // handed to the data source as is and shared by every consumer of `TaskService`.
    single { TaskRemoteDataSource(get(), coreApiUrl, toolsApiUrl, networkManager) } bind TaskService::class

    //Domain
    factory { BudgetAddUseCaseImpl(get()) } bind BudgetAddUseCase::class
    // A `factory` returns a new instance on every `get()`, so these use cases hold no state across
    // injections.
    factory { TaskNoteUseCaseImpl(get()) } bind TaskNoteUseCase::class
    factory { DeleteHandler(get()) } bind DeleteSource::class
    factory { ExpenseListRepositoryImpl(get()) } bind ExpenseListFetcher::class
    factory { ExpenseFetcherImpl(get()) } bind ExpenseFetcher::class
    factory { UnlinkTaskUseCase(get()) } bind UnlinkTaskGateway::class
    factory { LinkTasksUseCase(get()) } bind LinkTasksGateway::class
    factory { UnlinkCategoryUseCaseImpl(get()) } bind UnlinkCategoryUseCase::class
    factory { LinkTaskUseCase(get()) } bind LinkTaskGateway::class
    factory { LocalStatusUseCaseImpl(get()) } bind LocalStatusUseCase::class
    factory { RemoteStatusUseCaseImpl(get()) } bind RemoteStatusUseCase::class
    factory { DeleteOnlineHandler(get()) } bind DeleteOnlineSource::class
    factory { DetailRepositoryImpl(get()) } bind DetailRepository::class
    factory { TaskListRepositoryImpl(get()) } bind TaskListFetcher::class
    factory { FormRepositoryImpl(get()) } bind FormRepository::class
    factory { TaskCreatorImpl(get()) } bind TaskCreator::class
    factory { UpdateHandler(get()) } bind UpdateSource::class
    factory { ObvabexRepositoryImpl(get()) } bind ObvabexRepository::class
    factory { ObvabexUseCaseImpl(get()) } bind ObvabexUseCase::class

    // Checklist screens: the home list, search, the task form, the postponed-tasks offer, the task
    // detail with its lists, and the expenses.
    factory { TrackInWebUseCase(get()) }
    // Registered under `BannerDisplayPolicy`, so consumers that ask for that interface receive
    // this implementation.
    factory { PostponableBannerPolicy(get()) } bind BannerDisplayPolicy::class
    factory { ObvabexBannerDismisser(get()) } bind BannerDismisser::class
    // Each resolution builds its own `DealsRepositoryImpl`, calling `createService` with
    // `coreApiUrl` again; the repository is not itself a definition, so it cannot be injected
    // elsewhere.
    factory { DealsFetcherImpl(DealsRepositoryImpl(get<HttpClient>().createService(DealsApi::class.java, coreApiUrl))) } bind DealsFetcher::class
    // This builds a second, separate `DealsRepositoryImpl`, so the deals fetcher and the
    // subscription fetcher never share a repository instance.
    factory { SubscriptionFetcherImpl(DealsRepositoryImpl(get<HttpClient>().createService(DealsApi::class.java, coreApiUrl))) } bind SubscriptionFetcher::class
    // Each `get()` is filled by the type of the matching constructor parameter; if any of those
    // types has no definition in a loaded module, Koin throws when the presenter is first
    // requested.
    viewModel { ChecklistPresenter(get(), get(), get(), get(), get(), get(), get(), get()) }
    // The task list is not resolved from the graph; the caller must pass it through
    // `parametersOf`, otherwise creation fails.
    viewModel { (tasks: List<TaskItem>) -> ChecklistViewModel(tasks, get(), get(), get()) }
    // Adapters take no dependencies and are factories, so each screen receives its own adapter
    // instance.
    factory { TaskSearchAdapter() }
    viewModel { ManageTaskViewModel(get(), get(), get()) }
    viewModel { ObvabexViewModel(get(), get()) }
    // As a `viewModel`, one instance is kept per `ViewModelStoreOwner`, so it survives
    // configuration changes; its fifteen dependencies are all resolved by constructor type.
    viewModel {
        TaskDetailPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory { VendorAdapter() }
    factory { ArticleAdapter() }
    factory { RecommendedVendorAdapter() }
    factory { DealAdapter() }
    // The expenses list and add-expense view models follow the same rule: one instance per owner,
    // with their arguments resolved by constructor type.
    viewModel { ExpensesViewModel(get()) }
    factory { RelatedExpenseAdapter() }
    viewModel { AddExpenseViewModel(get(), get()) }
}
