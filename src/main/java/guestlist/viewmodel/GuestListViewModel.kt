/*
 * Keeps the guests selected for one event, runs removal, deletion and status edits on them, and
 * publishes each outcome through viewState. Guests enter the selection through selectGuest, or
 * when groups is assigned: its setter drops empty items and adds guests that are already flagged
 * as selected. Each action posts Loading and runs its use case on the I/O scheduler. It turns a
 * thrown error into a Failure, maps the result through mapError and sets the state on the main
 * scheduler. onCleared stops pending work and clears the selection flags.
 */
package guestlist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.guest.deleteguests.GuestDeleteError.GuestDeleteThrowableError
import app.guest.deleteguests.GuestDeleter
import app.guest.editstatus.EditGuestStatusError.EditThrowableError
import app.guest.editstatus.EditGuestStatusForEventUseCase
import app.guest.event.remove.GuestRemovalApi
import app.guest.event.remove.RemoveGuestError.WrappedError
import app.guestlist.items.GuestGroupItem
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import guestlist.result.GuestListError.GuestListNotDeleted
import guestlist.result.GuestListError.GuestListStatusNotChanged
import guestlist.result.GuestListState
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

/**
 * With a null eventId, removeGuests and editGuestStatus do nothing, while deleteGuests still runs
 * because it needs no event.
 */
internal class GuestListViewModel(
        override val eventId: Int?,
        private val deleteGuestUC: GuestDeleter,
        private val removeGuestFromEventUC: GuestRemovalApi,
        private val editGuestStatusForEventUC: EditGuestStatusForEventUseCase
) : ViewModel(), GuestListContract, ObservableHost by ObservableHostImpl() {

    override val viewState: MutableLiveData<ViewState> by lazy(ViewStateLiveDataFactory)

    /**
     * Holds the selected guests, kept unique by id. The ids sent to every use case come from this
     * list.
     */
    override val guests = mutableListOf<Guest>()
    override var groups: List<GuestGroupItem> = emptyList()
        set(value) {
            // Keeps only groups where at least one item holds a guest and copies them without the
            // null-guest items. It then adds their selected guests to guests. Example: items [A
            // selected, empty, B] become [A, B], and A joins guests unless an entry already shares
            // its id.
            field = value
                    .filter { it.guests?.any { it.guest != null } ?: false }
                    .filterWithSelectedGuestAndMapToGroupItem()
                    .apply { addSelectedGuests(this) }
        }

    /**
     * The flag is always cleared, but removal is attempted only when a guest with the same id is
     * selected.
     */
    override fun unselectGuest(guest: Guest) {
        guest.isSelected = false
        if(guests.any { it.id == guest.id }) guests.remove(guest)
    }
    override fun publishGroups() {
        viewState.postValue(ViewState.Content(GuestListState.GroupsLoaded(this.groups)))
    }

    override fun removeGuests() {
        if (eventId != null && guests.isNotEmpty()) {
            viewState.postValue(ViewState.Loading)
            val ids = guests.map { it.id }

            // onErrorResumeNext turns a thrown error into Failure(WrappedError), so it reaches the
            // map step as a result, and mapError reports it as GuestListNotDeleted.
            removeGuestFromEventUC.removeGuests(eventId, ids)
                    .onErrorResumeNext(RemoveGuestErrorMapper())
                    .subscribeOn(ioScheduler)
                    .map {
                        // On success, the content carries the guests list itself as the removed
                        // guests.
                        when (it) {
                            is Success -> ViewState.Content(GuestListState.GuestsDeleted(guests))
                            is Failure -> ViewState.Error(error = mapError(it.error))
                        }
                    }
                    .observeOn(mainScheduler)
                    .subscribe { state -> viewState.value = state }
                    .addTo(disposables)
        }
    }

    private class RemoveGuestErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, ErrorResponse>>> {
        override fun apply(throwable: Throwable) : Single<Failure<WrappedError>> = Single.just(Failure(WrappedError(throwable)))

    }

    /**
     * Edit the status of the guests list with newStatusId
     */
    override fun editGuestStatus(newStatusId: Int) {
        // Returns early on an empty selection. With a null eventId the ids are built, but nothing
        // is sent.
        if (guests.isEmpty()) return
        val ids = guests.map { it.id }
        if (eventId != null) {
            viewState.postValue(ViewState.Loading)

            editGuestStatusForEventUC.editGuestStatus(eventId, ids, newStatusId)
                    .onErrorResumeNext(EditStatusErrorMapper())
                    .subscribeOn(ioScheduler)
                    .map {
                        // Success returns the screen to idle. On failure, newStatusId is passed on
                        // so the error records which status was not applied.
                        when (it) {
                            is Success -> ViewState.Content(GuestListState.GuestListIdle)
                            is Failure -> ViewState.Error(error = mapError(it.error, newStatusId))
                        }
                    }
                    .observeOn(mainScheduler)
                    .subscribe { state -> viewState.value = state }
                    .addTo(disposables)
        }
    }

    private class EditStatusErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, ErrorResponse>>> {
        override fun apply(throwable: Throwable): Single<Failure<EditThrowableError>> = Single.just(Failure(EditThrowableError(throwable)))
    }

    override fun onCleared() {
        super.onCleared()
        // Posts a null state. Clearing the disposables stops pending requests before they can set
        // a result.
        viewState.postValue(null)
        disposables.clear()
        // The selection flag lives on each Guest object, so it is reset here for every guest in
        // every group.
        groups.forEach {
            it.guests?.forEach {
                it.guest?.isSelected = false
            }
        }
    }

    /**
     * Add the selected guests of the given groups to [guests]
     *
     * @param itemsWithSelectedGuests groups whose selected guests are added
     */
    private fun addSelectedGuests(itemsWithSelectedGuests: List<GuestGroupItem>) {
        // Collects the selected, non-null guests of every item and adds only those whose id is not
        // yet in guests, so assigning groups again adds no duplicates.
        itemsWithSelectedGuests
                .flatMap { item -> item.guests?.filter { it.guest?.isSelected ?: false }?.mapNotNull { it.guest } ?: emptyList() }
                .forEach { selected -> if (guests.none { it.id == selected.id }) guests.add(selected) }
    }

    /**
     * Delete the guests in [guests]
     */
    override fun deleteGuests() {
        if (guests.isNotEmpty()) {
            viewState.postValue(ViewState.Loading)
            val ids = guests.map { it.id }
            // Thrown errors become Failure(GuestDeleteThrowableError), which mapError reports as
            // GuestListNotDeleted, the same error as a failed removal.
            deleteGuestUC.deleteGuests(ids)
                    .onErrorResumeNext(DeleteGuestErrorMapper())
                    .subscribeOn(ioScheduler)
                    .map {
                        when (it) {
                            is Success -> ViewState.Content(GuestListState.GuestsDeleted(guests))
                            is Failure -> ViewState.Error(error = mapError(it.error))
                        }
                    }
                    .observeOn(mainScheduler)
                    .subscribe { state -> viewState.value = state }
                    .addTo(disposables)
        }
    }

    /**
     * Copy each group keeping only the items that have a guest
     */
    private fun List<GuestGroupItem>.filterWithSelectedGuestAndMapToGroupItem() = map { group ->
        GuestGroupItem(group = group.group, guests = group.guests?.filter {
            // The copies always get compact set to false, whatever the source group had.
            it.guest != null
        }, compact = false)
    }

    /**
     * Add the [guest] to the internal list of selected guests.
     */
    override fun selectGuest(guest: Guest) {
        // The flag is set even when a guest with this id is already selected, but the guest is
        // added only once.
        guest.isSelected = true
        if(guests.none{ it.id == guest.id }) guests.add(guest)
    }

    /**
     * Removal and deletion throwables become GuestListNotDeleted. An edit throwable becomes
     * GuestListStatusNotChanged when a status is given, or Unexpected when it is not. Other errors
     * pass through unchanged. Example: editGuestStatus(3) failing gives
     * GuestListStatusNotChanged(newStatus = 3).
     */
    private fun mapError(error: ErrorResponse, status: Int? = null): ErrorResponse = when (error) {
        is GuestDeleteThrowableError,
        is WrappedError ->
            GuestListNotDeleted(cause = error)
        is EditThrowableError -> status?.let {
            GuestListStatusNotChanged(cause = error, newStatus = it)
        } ?: ErrorResponse.Unexpected(cause = error)
        else -> error
    }

    companion object {
        /**
         * Serves as the lazy initializer of viewState, creating an empty MutableLiveData on first
         * access.
         */
        private object ViewStateLiveDataFactory : () -> MutableLiveData<ViewState> {
            override fun invoke(): MutableLiveData<ViewState> = MutableLiveData()
        }

        private class DeleteGuestErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, ErrorResponse>>> {
            override fun apply(t: Throwable): Single<Failure<GuestDeleteThrowableError>> =
                    Single.just(Failure(GuestDeleteThrowableError(t)))
        }
    }
}
