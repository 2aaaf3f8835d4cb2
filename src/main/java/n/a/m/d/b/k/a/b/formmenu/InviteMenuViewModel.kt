/*
 * Loads the selectable menus for an event and publishes them, or an error, as single-use ViewState
 * values for a selector view. setSelectedRange records the event and the current selection,
 * requests the menus on an IO thread, converts them to SimpleSelectorItem entries and posts them
 * on the main thread. showEmptyState repeats that request with the recorded values, and onCleared
 * disposes every pending subscription.
 */
package n.a.m.d.b.k.a.b.formmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import n.a.a.d.a.d.menuitem.MenuItemError
import n.a.a.d.a.d.menuitem.MenuItemSource
import app.events.model.ConsumableEvent
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import ui.bottomsheet.contract.SelectorView
import ui.bottomsheet.model.SelectorError
import ui.bottomsheet.model.SimpleSelectorItem
import app.web.config.ConnectionStateProvider
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto.FormMenu
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("IMPLICIT_CAST_TO_ANY")
class InviteMenuViewModel : ViewModel(), SelectorView, ConnectionStateProvider, KoinComponent,
    ObservableHost by ObservableHostImpl() {

    private var eventId: Int? = null
    private var selectedMenuId: Int? = null

    /**
     * Resolved through Koin on first use, not at construction.
     */
    private val getMenuListsUC: MenuItemSource by inject()

    override val viewState: MutableLiveData<ConsumableEvent<ViewState>> by lazy {
        MutableLiveData<ConsumableEvent<ViewState>>()
    }

    override fun setSelectedRange(eventId: Int?, selectedMenuId: Int?) {
        this.eventId = eventId
        this.selectedMenuId = selectedMenuId
        eventId?.let {
            postLoading()
            // The event id goes in as the page argument; the map step sits before observeOn, so
            // the list conversion runs on the IO thread and only the posting runs on the main
            // thread.
            getMenuListsUC.loadMenuItems(
                page = it,
                type = FormMenu::class
            )
                .onErrorResumeNext(MenuListErrorMapper)
                .subscribeOn(Schedulers.io())
                .map { x ->
                    when (x) {
                        is Failure -> Failure(x.error)
                        is Success -> Success(x.value.toMenuItems())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when (result) {
                        is Failure -> postError(mapError(result.error))
                        is Success -> postMenus(result.value)
                    }
                }
                .addTo(disposables)
        } ?: run {
            // Reached only when eventId is null, since the let block ends in addTo, which returns
            // a non-null Disposable; the view then gets an Unexpected error instead of a loading
            // state.
            postError(
                ErrorResponse.Unexpected(Throwable("eventId is null"))
            )
        }
    }

    private fun postLoading() {
        viewState.setValue(ConsumableEvent(ViewState.Loading))
    }

    private fun postError(response: ErrorResponse) {
        viewState.setValue(ConsumableEvent(ViewState.Error(response)))
    }

    /**
     * Marks only the menu whose id equals selectedMenuId: with menus 3 and 5 and selectedMenuId 5,
     * item 5 is selected and item 3 is not. The field is read when the result is mapped.
     */
    private fun List<FormMenu>.toMenuItems(
    ) = map {
        SimpleSelectorItem(
            id = it.id,
            name = it.name,
            isSelected = it.id == selectedMenuId
        )
    }

    private fun postMenus(items: List<SimpleSelectorItem>) {
        viewState.setValue(ConsumableEvent(ViewState.Content(items)))
    }

    /**
     * Replays the last request with the stored values; if setSelectedRange never ran, eventId is
     * null and an error is posted.
     */
    override fun showEmptyState() {
        setSelectedRange(eventId, selectedMenuId)
    }

    /**
     * Turns a thrown error into Failure(Unexpected) so the subscriber, which has no error handler,
     * always receives a Result.
     */
    private object MenuListErrorMapper : Function<Throwable, SingleSource<out Result<List<FormMenu>, ErrorResponse>>> {
        override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> =
            Single.just(Failure(ErrorResponse.Unexpected(exception)))
    }

    /**
     * Only NotFound is translated; every other error reaches the view unchanged.
     */
    private fun mapError(response: ErrorResponse): ErrorResponse =
        when (response) {
            is MenuItemError.NotFound -> SelectorError.ThrowableError()
            else -> response
        }

    /**
     * Disposes pending requests so no result is posted to viewState once the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
