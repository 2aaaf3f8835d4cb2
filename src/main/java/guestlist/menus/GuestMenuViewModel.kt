/*
 * Backs the guest-menu part of an event settings form. It loads the menus of one event, deletes
 * one on request and reports Loading, Content or Error through viewState. Work runs on ioScheduler
 * and results arrive on mainScheduler, with subscriptions held in disposables from the
 * ObservableHost delegate until onCleared clears them. onBackPressed performs the load, and
 * showErrorMessage deletes a menu and, on success, enables saving and reloads through
 * onBackPressed. Failures pass through mapError first.
 */
package guestlist.menus

import app.weltanix.delete.GuestEventDeleteError
import app.weltanix.delete.GuestEventDeleter
import n.a.a.d.a.d.menuitem.MenuItemError
import n.a.a.d.a.d.menuitem.MenuItemSource
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.web.config.ConnectionStateProvider
import androidx.lifecycle.MutableLiveData
import dravanex.model.EventFormSettingItem
import dravanex.model.EventFormSettingsFailure
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestMenu
import androidx.lifecycle.ViewModel

/**
 * Every load and delete is scoped to the single eventId given here.
 */
class GuestMenuViewModel constructor(
    private val eventId: Int,
    private val getMenuListUC: MenuItemSource,
    private val deleteMenuUC: GuestEventDeleter
) : ViewModel(), GuestMenuContract,
    ConnectionStateProvider,
    ObservableHost by ObservableHostImpl() {

    /**
     * Wraps any error from the delete Single in Failure(Unexpected), so the subscriber, which has
     * no error callback, always receives a Result.
     */
    private object UnexpectedMenuErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, ErrorResponse>>> {
        override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> {
            return Single.just(Failure(ErrorResponse.Unexpected(exception)))
        }
    }

    /**
     * The same wrapping for the menu load; its Result type holds List<GuestMenu>, so a second
     * object is needed.
     */
    private object UnexpectedMenuListErrorMapper : Function<Throwable, SingleSource<out Result<List<GuestMenu>, ErrorResponse>>> {
        override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> {
            return Single.just(Failure(ErrorResponse.Unexpected(exception)))
        }
    }

    /**
     * Lazily created. Loading is posted, while the final state is set on the main thread once
     * observeOn has switched to it.
     */
    override val viewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }
    override var isSaveEnabled: Boolean = false

    override fun onBackPressed() {
        viewState.postValue(ViewState.Loading)
        // Passing GuestMenu::class tells the source which model type to return.
        getMenuListUC.loadMenuItems(eventId, GuestMenu::class)
            .onErrorResumeNext(UnexpectedMenuListErrorMapper)
            .subscribeOn(ioScheduler)
            .map {
                // Builds the view state on the io thread; Success with no menus yields empty
                // Content.
                when (it) {
                    is Success<List<GuestMenu>> -> ViewState.Content(it.value.toListItems())
                    is Failure -> ViewState.Error(mapError(it.error))
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.setValue(state) }
            .addTo(disposables)
    }

    /**
     * listId names the menu to delete within eventId; a Failure shows Error and leaves
     * isSaveEnabled as it was.
     */
    override fun showErrorMessage(listId: Int) {
        viewState.postValue(ViewState.Loading)
        deleteMenuUC.deleteGuestEvent(eventId, listId)
            .onErrorResumeNext(UnexpectedMenuErrorMapper)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result: Result<Boolean, ErrorResponse> ->
                when (result) {
                    is Failure -> viewState.setValue(ViewState.Error(mapError(result.error)))
                    is Success -> {
                        // A successful delete enables saving before the reload starts.
                        isSaveEnabled = true
                        // Fetches the menus again so the screen no longer shows the deleted one.
                        onBackPressed()
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Whether the list changed since the form opened, so saving the event is enabled.
     */
    override fun showLoading(show: Boolean) {
        // Besides a successful delete, this is the only write to the flag.
        isSaveEnabled = show
    }

    override fun showEmptyState() {
        // Simply triggers the same reload as onBackPressed.
        onBackPressed()
    }

    /**
     * One item per menu, in order, carrying only id and name.
     */
    private fun List<GuestMenu>.toListItems(): List<EventFormSettingItem.StandardItem> =
        map {
            EventFormSettingItem.StandardItem(it.id, it.name)
        }


    // Maps the use case errors to the errors shown by the settings screen.
    private fun mapError(response: ErrorResponse): ErrorResponse {
        // Example: MenuItemError.NotFound maps to SettingsNotLoaded and GuestEventDeleteCause maps
        // to SettingNotSaved. Anything else, such as Unexpected from the mappers, passes through
        // unchanged.
        var error = response
        if (response is MenuItemError.NotFound) {
            error = EventFormSettingsFailure.SettingsNotLoaded
        } else if (response is GuestEventDeleteError.GuestEventDeleteCause) {
            error = EventFormSettingsFailure.SettingNotSaved
        }
        return error
    }

    override fun onCleared() {
        // Disposes pending loads and deletes so their callbacks no longer write to viewState once
        // the ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }
}
