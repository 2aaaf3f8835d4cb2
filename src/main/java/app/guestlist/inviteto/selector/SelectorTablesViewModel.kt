/*
 * Loads the tables of one event for a selector bottom sheet and publishes loading, content or
 * error states through a single LiveData. setSelectedRange stores the event and selected table
 * ids, fetches the tables on an io thread, maps each one to a selector item, and posts the result
 * on the main thread. showEmptyState repeats the last request with the stored ids. Each
 * subscription is added to the shared disposables and cleared when the ViewModel is cleared.
 */
package app.guestlist.inviteto.selector

import app.events.model.ConsumableEvent
import app.guest.tables.GuestTableError
import app.guest.tables.GuestTableReader
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.web.config.ConnectionStateProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto.FormTable
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto.SelectorBottomSheetItemTable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import ui.bottomsheet.contract.SelectorView
import ui.bottomsheet.model.SelectorError
import io.reactivex.Single

class SelectorTablesViewModel : ViewModel(),
    SelectorView,
    ConnectionStateProvider,
    KoinComponent,
    ObservableHost by ObservableHostImpl() {

    /**
     * Both ids are kept from the last setSelectedRange call so that showEmptyState can reload with
     * the same arguments.
     */
    private var eventId: Int? = null
    private var selectedTableId: Int? = null

    // Resolved through Koin on first access.
    private val tableListUseCase: GuestTableReader by inject()

    private fun postError(error: ErrorResponse) {
        viewState.setValue(ConsumableEvent(ViewState.Error(error)))
    }

    private fun postLoading() {
        viewState.setValue(ConsumableEvent(ViewState.Loading))
    }

    private fun postTableContent(content: List<SelectorBottomSheetItemTable>) {
        viewState.setValue(ConsumableEvent(ViewState.Content(content)))
    }

    /**
     * Only the throwable variant of GuestTableError becomes a SelectorError; every other error,
     * including the Unexpected one built for a failed stream, is posted unchanged.
     */
    private fun mapError(error: ErrorResponse) =
        when (error) {
            is GuestTableError.GuestTableThrowableError -> SelectorError.ThrowableError()
            else -> error
        }

    private fun toSelectorItems(list: List<FormTable>): List<SelectorBottomSheetItemTable> {
        return list.map {
            val title = it.name
            val id = it.id
            // Only the table whose id equals selectedTableId is marked; for example, tables 3 and
            // 7 with selection 7 give false and then true.
            val isSelected = it.id == selectedTableId
            val capacity = it.size
            val type = it.type
            SelectorBottomSheetItemTable(
                id = id,
                name = title,
                isSelected = isSelected,
                size = capacity,
                type = type
            )
        }
    }

    override fun showEmptyState() {
        setSelectedRange(eventId, selectedTableId)
    }

    override fun setSelectedRange(eventId: Int?, selectedId: Int?) {
        this.eventId = eventId
        this.selectedTableId = selectedId

        if (eventId != null) {
            postLoading()

            // onErrorResumeNext turns an error thrown by listTables into a Failure value, so it
            // reaches postError through the normal result path.
            tableListUseCase
                    .listTables(eventId, FormTable::class)
                    .onErrorResumeNext { exception: Throwable ->
                        Single.just(Failure(ErrorResponse.Unexpected(exception)))
                    }
                    .subscribeOn(Schedulers.io())
                    .map<Result<List<SelectorBottomSheetItemTable>, ErrorResponse>> {
                        when (it) {
                            is Failure -> Failure(it.error)
                            is Success -> Success(toSelectorItems(it.value))
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result: Result<List<SelectorBottomSheetItemTable>, ErrorResponse> ->
                        when (result) {
                            is Failure -> postError(mapError(result.error))
                            is Success -> postTableContent(result.value)
                        }
                    }
                .addTo(disposables)

        } else {
            // With no event id, no request is made and the view gets an error state instead of a
            // loading state.
            postError(ErrorResponse.Unexpected(Throwable("eventId is null")))
        }
    }

    /**
     * Created on first access; setValue is only called from the main thread here, because results
     * are observed there.
     */
    override val viewState: MutableLiveData<ConsumableEvent<ViewState>> by lazy {
        MutableLiveData<ConsumableEvent<ViewState>>()
    }

    override fun onCleared() {
        // Disposing pending subscriptions stops a load that finishes after the ViewModel is gone
        // from posting to viewState.
        disposables.clear()
        super.onCleared()
    }
}
