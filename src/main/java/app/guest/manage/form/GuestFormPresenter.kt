/*
 * Drives a form for creating or editing a guest together with the guests linked to it. Loading
 * starts in clearSelection, which fetches the form data, turns the main and related guests into
 * editables through applyGuestInfo, and publishes the event list through updateEvents. User
 * actions arrive as streams on the store and are routed in init, while the overridden callbacks
 * trigger save, delete and unlink calls. After a successful save the ids the presenter keeps are
 * filled in, so the first saved main guest becomes the guest that later related guests link to.
 */
package app.guest.manage.form

import app.web.config.ConnectionStateProvider
import app.guest.deleteguests.GuestDeleteError
import app.guest.deleteguests.GuestDeleter
import n.a.a.d.a.d.guestform.GuestFormError
import n.a.a.d.a.d.guestform.GuestFormSource
import guest.search.GuestSearcher
import guest.unlink.GuestUnlinker
import guest.unlink.UnlinkError
import app.bridavex.GuestSelectorItem
import app.guestlist.manage.store.GuestError
import app.guestlist.manage.store.ManageGuestStore
import app.net.convert.Converter
import app.util.ext.addTo
import app.util.ext.isEmail
import app.tracking.TrackInWebUseCase
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import net.wellavik.core.domain.guest.usecases.saveguest.SaveGuestError
import net.wellavik.core.domain.guest.usecases.saveguest.SaveGuestInput
import net.wellavik.core.domain.guest.usecases.saveguest.SaveGuestUseCase
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfo
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfoGuest
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfoGuestEditable
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfoGuestEvent
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfoGuestSuggestion
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Presenter for one guest form: the main guest and its related guests are kept in `editables`, and
 * the one shown is `tables.data.currentEditableGuest`. Each remote call switches to `ioScheduler`, delivers its
 * result on `mainScheduler`, and adds its disposable to `host.disposables`.
 */
open class GuestFormPresenter(
    relatedGuestId: Int?,
    editedGuestId: Int?,
    groupId: Int?,
    preselectedEventId: Int?,
    getGuestInfoFormUC: GuestFormSource,
    searchGuestUC: GuestSearcher,
    unlinkGuestUC: GuestUnlinker,
    deleteGuestUC: GuestDeleter,
    saveGuestUC: SaveGuestUseCase,
    trackInWebUC: TrackInWebUseCase
) : ViewModel(),
    MoveTableCallbacks,
    Converter,
    ConnectionStateProvider {

    private val getGuestInfoForm: GuestFormSource = getGuestInfoFormUC
    private val searchGuest: GuestSearcher = searchGuestUC
    private val unlinkGuest: GuestUnlinker = unlinkGuestUC
    private val deleteGuest: GuestDeleter = deleteGuestUC
    private val saveGuest: SaveGuestUseCase = saveGuestUC
    private val trackInWeb: TrackInWebUseCase = trackInWebUC
    private var relatedGuestId: Int? = relatedGuestId
    private var editedGuestId: Int? = editedGuestId
    private var groupId: Int? = groupId
    private val preselectedEventId: Int? = preselectedEventId
    /**
     * Single store shared with the view: its streams carry user input in and state, errors and
     * selector updates out.
     */
    final override val tables: ManageGuestStore by lazy { ManageGuestStore() }
    /**
     * Ordered list of every guest in the form; addOrReplaceEditable keeps non-related guests at
     * the front and appends related ones.
     */
    private val editables: MutableList<FormInfoGuestEditable> by lazy {
        mutableListOf<FormInfoGuestEditable>()
    }
    override var formInfo: FormInfo? = null
    /**
     * Set to true after any successful save, unlink or delete, and never reset here.
     */
    override var dirty: Boolean = false
    /**
     * Filled with the id of the first guest saved in this presenter and left unchanged afterwards.
     */
    override var tableId: Int? = null
    /**
     * Last position picked in the guest selector, used to decide whether switching guests must
     * validate first.
     */
    private var selectedPosition = 0

    init {
        with(tables) {
            manager.observeWith(guestSelector.clickAddGuest) {
                saveCurrentEditable()
            }
            manager.observeWith(guestSelector.clickGuest) {
                selectPosition(it)
            }
            // Name edits wait until 1 second passes with no further change, so one search runs per
            // pause in typing rather than per keystroke.
            manager.observeWith(information.onNameChanged.debounce(1L, TimeUnit.SECONDS)) {
                // Suggestions are only looked up while a related guest is being named
                it.takeIf { it.isNotEmpty() }
                    ?.takeIf { data.currentEditableGuest.value?.isRelatedGuest ?: false }
                    ?.let { searchSuggestions(it) }
                    ?: information.clearSuggestionList.onNext(true)
            }
            manager.observeWith(inviteTo.guestEventChanges) {
                applyEventCheck(it)
            }
        }
    }

    /**
     * Creates or updates one guest on the server. A name of null or "" is rejected with
     * GuestError.Name before any call is made, and showProgress adds the loading and completed
     * signals around the save.
     */
    private fun saveEditable(
        editable: FormInfoGuestEditable,
        showProgress: Boolean = false
    ) {
        if ((editable.name ?: "").length > 0) {
            if (showProgress) {
                tables.state.loading.onNext(true)
            }

            (editable.id?.takeIf { it >= 0 }?.let {
                // A non-negative id goes to the update overload; a null or negative id is saved as
                // a new guest.
                saveGuest(it, editable.toSaveInput(), FormInfoGuest::class)
            } ?: saveGuest(editable.toSaveInput(), FormInfoGuest::class))
                .onErrorResumeNext(Function { cause: Throwable -> Single.just(Failure(SaveGuestError.NotSaved(cause))) })
                .subscribeOn(tables.manager.ioScheduler)
                .observeOn(tables.manager.mainScheduler)
                .subscribe { result ->
                    when (result) {
                        is Failure -> tables.state.error.onNext(result.error.wrapErrorResponse())
                        is Success -> {
                            // The id check must run before the id is overwritten below, because a
                            // null id is the only sign that the guest is new.
                            dirty = true
                            if (editable.id == null) {
                                tables.state.trackNewGuest.onNext(true)
                            }
                            editable.id = result.value.id
                            if (tableId == null) {
                                tableId = editable.id
                            }
                            // When no guest was linked yet, the first saved main guest takes that
                            // role, so related guests saved later send its id through toSaveInput
                            // and isEditable turns true.
                            if (relatedGuestId == null && !editable.isRelatedGuest) {
                                relatedGuestId = editable.id
                                editedGuestId = editable.id
                            }

                            // The entry is found by matching hashCode, and the same object is
                            // written back; with no match the list stays as it is.
                            val i = editables
                                .indexOfFirst { it.hashCode() == editable.hashCode() }
                                .takeIf { it >= 0 }
                            if (null != i) {
                                editables[i] = editable
                            }

                            if (showProgress) {
                                tables.state.completed.onNext(true)
                            }
                        }
                    }
                }
                .addTo(tables.manager.disposables)
        } else {
            tables.state.error.onNext(GuestError.Name())
        }
    }

    /**
     * Checks the current guest's fields first, so a bad name or email is reported and no save
     * starts.
     */
    override fun refresh() {
        try {
            validateCurrentGuest()

            tables.data.currentEditableGuest.value?.let {
                saveEditable(it, true)
            }
        } catch (e: GuestError) {
            tables.state.error.onNext(e)
        }
    }

    /**
     * A guest that already has a server id is deleted remotely. A guest that was never saved is
     * only dropped from the local list.
     */
    override fun navigateBack() {
        tables.data.currentEditableGuest.value?.id?.let {
            deleteGuestById(it)
        } ?: removeSelectedGuest()
    }

    /**
     * Reloads the form for relatedGuestId and rebuilds the editables from the result; failures are
     * wrapped as GuestFormUnexpectedError.
     */
    override fun clearSelection() {
        tables.state.loading.onNext(true)

        getGuestInfoForm.fetchGuestForm(relatedGuestId, FormInfo::class)
            .onErrorResumeNext(Function { exception: Throwable ->
                Single.just(Failure(GuestFormError.GuestFormUnexpectedError(exception)))
            })
            .subscribeOn(tables.manager.ioScheduler)
            .doOnSuccess { result ->
                if (result is Success && !isAnyEditable()) {
                    // Runs on the io thread before formInfo is set on the main thread, so tracking
                    // fires for the first successful load only. On a reload formInfo is already
                    // set.
                    trackInWeb.track(result.value.trackingInfo)
                }
            }
            .observeOn(tables.manager.mainScheduler)
            .subscribe { result ->
                tables.state.loading.onNext(false)
                when (result) {
                    is Failure -> tables.state.error.onNext(result.error.wrapErrorResponse())
                    is Success -> {
                        formInfo = result.value
                        // When no guest info comes back, a blank non-dirty editable is added
                        // instead.
                        formInfo?.guestInfo?.let(::applyGuestInfo) ?: addNewEditable(false)
                        formInfo?.let(::updateEvents)
                    }
                }
            }
            .addTo(tables.manager.disposables)
    }

    /**
     * Only a related guest that is already saved is unlinked, and only when there is a guest to
     * unlink it from.
     */
    override fun showTables() {
        tables.data.currentEditableGuest.value
            ?.takeIf { it.isRelatedGuest && it.id != null }
            ?.id
            ?.let { guestId ->
                relatedGuestId?.let { unlinkGuestById(guestId, it) }
            }
    }

    /**
     * Returns the id of the first group whose name matches exactly, or null when the form is not
     * loaded or no group matches.
     */
    override fun getTableIdFor(groupName: String): Int? =
        formInfo?.groupList?.find { it.name == groupName }?.id

    /**
     * True once an existing guest is being edited, either from the start or after the first main
     * guest is saved.
     */
    override fun isEditable(): Boolean = null != editedGuestId

    private fun isAnyEditable(): Boolean = null != formInfo

    /**
     * The new group goes on the current guest; only a main guest also changes the presenter's
     * groupId, which later blank editables inherit.
     */
    override fun updateTable(newGroupId: Int, groupName: String) {
        tables.data.currentEditableGuest.value?.also {
            it.groupId = newGroupId
            it.groupName = groupName
            when {
                !it.isRelatedGuest -> groupId = newGroupId
                else -> Unit
            }
        }
        // The group name is published even when there is no current guest.
        tables.information.group.onNext(groupName)
    }

    override fun showMessage(label: String) {
        trackInWeb.sendEvent("PlanningToolsAuthed", "a-click", label)
    }

    override fun getGuestName(): String? =
        tables.data.currentEditableGuest.value?.shareUrl

    override fun showEmptyState() {
        clearSelection()
    }

    /**
     * Adds another guest to the form. This runs only when every editable has a non-empty name: the
     * current one is stored in the list and saved, then a dirty blank editable is added and
     * selected.
     */
    private fun saveCurrentEditable() {
        try {
            validateCurrentGuest()

            if (allGuestsUnnamed()) {
                tables.data.currentEditableGuest.value?.also {
                    addOrReplaceEditable(it, editables)
                    saveEditable(it)
                }
                addNewEditable(true)
            }
        } catch (e: GuestError) {
            tables.state.error.onNext(e)
        }
    }

    /**
     * Throws GuestError.Name for a name that is non-null but empty, and GuestError.Email for a
     * non-empty email that fails isEmail. A null name or email passes here.
     */
    @Throws(GuestError::class)
    private fun validateCurrentGuest() {
        tables.data.currentEditableGuest
            .value
            ?.name
            ?.takeIf { it.isEmpty() }
            ?.let { throw GuestError.Name() }
        tables.data.currentEditableGuest
            .value
            ?.email
            ?.takeIf { 0 < it.length && !it.isEmail() }
            ?.let { throw GuestError.Email() }
    }

    /**
     * Handles an event checkbox. Any entry with the same event id is removed first, so checking
     * the box replaces the entry and clearing it only removes it.
     */
    private fun applyEventCheck(event: Pair<FormInfoGuestEvent, Boolean>) {
        tables.data.currentEditableGuest
            .value
            ?.eventList
            ?.apply {
                removeAll { it.id == event.first.id }
            }
            ?.takeIf { event.second }
            ?.let { eventList ->
                toEventInfo(event.first)?.addTo(eventList)
            }
    }

    /**
     * Appends a new editable and makes it current. When the presenter has no groupId, it uses the
     * group of the first main guest, if there is one.
     */
    private fun addNewEditable(dirtyGuest: Boolean) {
        val newGroupId = groupId ?: editables.firstOrNull { !it.isRelatedGuest }?.groupId
        FormInfoGuestEditable(
            groupId = newGroupId,
            dirtyGuest = dirtyGuest
        )
            .also { editable ->
                editable.groupName = newGroupId?.let { findGroupName(it) }

                // A new guest is given one event only when no existing guest is being edited. The
                // preselected event is used if the form contains it, and otherwise the form's last
                // event.
                if (!isEditable()) {
                    (preselectedEventId
                        ?.let { eventId -> formInfo?.eventList?.find { it.id == eventId } }
                        ?: formInfo?.eventList?.lastOrNull())
                        ?.let { toEventInfo(it) }
                        ?.also { editable.eventList = mutableListOf(it) }
                }
            }
            .also {
                editables.add(it)
                tables.guestSelector.addItem.onNext(GuestSelectorItem(selected = true))
                tables.data.currentEditableGuest.onNext(it)
            }
    }

    /**
     * Publishes the events for the form. When editing, each form event is combined with the
     * guest's own selections for that event id. Otherwise the form's events are passed on
     * unchanged.
     */
    private fun updateEvents(info: FormInfo) {
        mutableListOf<FormInfoGuestEvent>()
            .apply {
                when {
                    relatedGuestId != null ->
                        info.eventList.mapTo(this) { event ->
                            val guestEvent = info.guestInfo
                                ?.eventList
                                ?.find { event.id == it.id }

                            FormInfoGuestEvent(
                                event.id,
                                guestEvent?.selectedList,
                                guestEvent?.selectedMenu,
                                guestEvent?.selectedTable,
                                guestEvent?.let {
                                    // NONE, ATTENDING and DECLINED are kept as they are and any
                                    // other status becomes PENDING; an event the guest has no
                                    // entry for gets NONE.
                                    when (it.status) {
                                        Guest.Status.NONE,
                                        Guest.Status.ATTENDING,
                                        Guest.Status.DECLINED -> it.status
                                        else -> Guest.Status.PENDING
                                    } ?: Guest.Status.NONE
                                } ?: Guest.Status.NONE,
                                event.title,
                                event.hasMenus,
                                event.hasTables,
                                event.hasLists,
                                event.listList,
                                event.menuList,
                                event.tableList
                            )
                        }

                    else -> addAll(info.eventList)
                }
            }
            .also { tables.data.eventList.onNext(it) }
    }

    /**
     * The main guest is stored at the front and the related guests after it, each flagged as
     * related. A guest that fails conversion is skipped.
     */
    private fun applyGuestInfo(guest: FormInfoGuest) {
        val editable = guest.toEditable()?.also { addOrReplaceEditable(it, editables) }
        guest
            .relatedGuestList
            .mapNotNull { related -> related.toEditable()?.also { it.isRelatedGuest = true } }
            .forEach { addOrReplaceEditable(it, editables) }
        (editables.firstOrNull { it.id == editedGuestId } ?: editable)
            ?.also { tables.data.currentEditableGuest.onNext(it) }
        // The selector list is rebuilt from the editables, and only the one whose hashCode equals
        // the current guest's is marked selected.
        editables
            .map { it.toGuestItem(it.hashCode() == (tables.data.currentEditableGuest.value?.hashCode() ?: 0)) }
            .also { tables.guestSelector.replaceItemList.onNext(it) }
    }

    /**
     * Copies the event's id and the numeric value of its status, plus id and title pairs for its
     * menu, list and table, with the table's name used as its title.
     */
    private fun toEventInfo(event: FormInfoGuestEvent) =
        FormInfoGuestEditable.FormEventInfo(
            event.id,
            event.status?.value,
            FormInfoGuestEditable.Selected(event.selectedMenu?.id, event.selectedMenu?.title),
            FormInfoGuestEditable.Selected(event.selectedList?.id, event.selectedList?.title),
            FormInfoGuestEditable.Selected(event.selectedTable?.id, event.selectedTable?.name)
        )

    /**
     * Removes the current guest from the list and selects a neighbour, or asks to close the form
     * when no guest is left.
     */
    private fun removeSelectedGuest() {
        val selected = tables.data.currentEditableGuest.value
        // The guest before the removed one becomes the selection
        val newIndex = editables
            .indexOfFirst { it.hashCode() == selected?.hashCode() }.takeIf { it > 0 }
            ?.let { it - 1 }
            ?: 0

        // Matching is by id, so when the selected guest has a null id, every editable with a null
        // id is removed.
        editables.removeAll { it.id == selected?.id }

        // The index is capped at the new last position. Example: three guests with index 2
        // selected gives newIndex 1, and after removal index 1 is still valid. With index 0
        // selected, newIndex is 0.
        editables
            .takeIf { 0 < it.size }
            ?.let { it[newIndex.coerceAtMost(it.size - 1)] }
            ?.also { tables.data.currentEditableGuest.onNext(it) }
            ?.also { entry ->
                editables
                    .map { it.toGuestItem(it.hashCode() == entry.hashCode()) }
                    .also { tables.guestSelector.replaceItemList.onNext(it) }
            }
            ?: tables.state.requestClose.onNext(true)
    }

    /**
     * Detaches a saved related guest from the guest it is linked to, then removes it locally once
     * the server confirms.
     */
    private fun unlinkGuestById(
        guestId: Int,
        relatedGuestId: Int
    ) {
        tables.state.loading.onNext(true)

        unlinkGuest.unlink(guestId, relatedGuestId)
            .onErrorResumeNext(Function { exception: Throwable -> Single.just(Failure(UnlinkError.NotUnlinked(exception))) })
            .subscribeOn(tables.manager.ioScheduler)
            .observeOn(tables.manager.mainScheduler)
            .subscribe { result ->
                tables.state.loading.onNext(false)
                when (result) {
                    is Failure -> tables.state.error.onNext(result.error.wrapErrorResponse())
                    is Success -> {
                        dirty = true
                        removeSelectedGuest()
                    }
                }
            }
            .addTo(tables.manager.disposables)
    }

    /**
     * Deletes a guest on the server. Deleting the guest being edited closes the form, while any
     * other guest is only removed from the list.
     */
    private fun deleteGuestById(guestId: Int) {
        tables.state.loading.onNext(true)

        deleteGuest.deleteGuest(guestId)
            .onErrorResumeNext(Function { exception: Throwable ->
                Single.just(Failure(GuestDeleteError.GuestDeleteThrowableError(exception)))
            })
            .subscribeOn(tables.manager.ioScheduler)
            .observeOn(tables.manager.mainScheduler)
            .subscribe { result ->
                tables.state.loading.onNext(false)
                when (result) {
                    is Failure -> tables.state.error.onNext(result.error.wrapErrorResponse())
                    is Success -> {
                        dirty = true

                        if (guestId == editedGuestId) {
                            tables.state.requestClose.onNext(true)
                        } else {
                            removeSelectedGuest()
                        }
                    }
                }
            }
            .addTo(tables.manager.disposables)
    }

    /**
     * Only a successful search updates the suggestions; a failure is turned into an Unexpected
     * result and nothing is emitted.
     */
    open fun searchSuggestions(term: String) {
        searchGuest.search(term, FormInfoGuestSuggestion::class)
            .onErrorResumeNext(Function { exception: Throwable -> Single.just(Failure(ErrorResponse.Unexpected(exception))) })
            .subscribeOn(tables.manager.ioScheduler)
            .observeOn(tables.manager.mainScheduler)
            .subscribe { result ->
                if (result is Success) {
                    tables.information.suggestions.onNext(excludeExistingSuggestions(result.value))
                }
            }
            .addTo(tables.manager.disposables)
    }

    /**
     * Removes any suggestion whose id is already used by a guest in this form, so the same person
     * cannot be added twice. Editables with no id never match.
     */
    private fun excludeExistingSuggestions(suggestions: List<FormInfoGuestSuggestion>): List<FormInfoGuestSuggestion> =
        suggestions.filter { suggestion ->
            editables.none { it.id?.let { it == suggestion.id } ?: false }
        }

    /**
     * Disposes every subscription added to the store's container, including those made in init and
     * by the remote calls.
     */
    override fun onCleared() {
        tables.manager.disposables.dispose()
        super.onCleared()
    }

    /**
     * Switches the current guest to the one at the picked position. The store is marked inactive
     * until the finally block runs.
     */
    private fun selectPosition(position: Int) {
        try {
            tables.state.active = false

            // Only moving forward requires the current guest to be valid. Moving back to an
            // earlier guest skips validation.
            if (position > selectedPosition) {
                validateCurrentGuest()
            }

            // The guest being left is saved without a progress indicator, and the save runs in the
            // background while the switch carries on.
            tables.data.currentEditableGuest.value?.also { saveEditable(it) }

            // The position is recorded even when it is out of range, and in that case the current
            // guest stays the same.
            selectedPosition = position

            position
                .takeIf { it >= 0 && editables.size > it }
                ?.let { index ->
                    tables.data.currentEditableGuest.onNext(editables[index])
                    tables.guestSelector.selectItem.onNext(index)
                }

            tables.state.error.onNext(GuestError.Unknown)
        } catch (e: GuestError) {
            tables.state.error.onNext(e)
        } finally {
            tables.state.active = true
        }
    }

    private fun findGroupName(groupId: Int) =
        this.formInfo
            ?.groupList
            ?.find { it.id == groupId }
            ?.name

    /**
     * Converts a loaded guest with the presenter's Converter. The guest's own group, if it has
     * one, takes priority over the presenter's groupId. Any exception from conversion gives null.
     */
    fun FormInfoGuest.toEditable(): FormInfoGuestEditable? =
        try {
            convert(FormInfoGuestEditable::class)
                .apply {
                    groupId = this@toEditable.groupId ?: this@GuestFormPresenter.groupId
                    groupName = groupId?.let { findGroupName(it) }
                }
        } catch (e: Exception) {
            null
        }

    /**
     * Builds the save request. A null name and null notes are sent as "", a negative or null
     * status is sent as 0, and list, table or menu ids that are not positive are sent as null. For
     * example, a menu id of 0 is sent as null.
     */
    private fun FormInfoGuestEditable.toSaveInput() =
        SaveGuestInput(
            name ?: "",
            ageRange,
            isHotelNeed,
            eventList
                ?.map {
                    SaveGuestInput.Event(
                        it.id,
                        it.status?.takeIf { it >= 0 } ?: 0,
                        it.selectedList?.id?.takeIf { it > 0 },
                        it.selectedTable?.id?.takeIf { it > 0 },
                        it.selectedMenu?.id?.takeIf { it > 0 }
                    )
                }
                .orEmpty(),
            id,
            if (isRelatedGuest) this@GuestFormPresenter.relatedGuestId else null,
            email,
            phone,
            mobile,
            address,
            zipCode,
            city,
            state,
            notes ?: "",
            lastName,
            groupId
        )

    /**
     * The label falls back to the last name when there is no first name; the third flag is always
     * false here.
     */
    private fun FormInfoGuestEditable.toGuestItem(selected: Boolean): GuestSelectorItem =
        GuestSelectorItem(
            name ?: lastName,
            selected,
            false
        )

    /**
     * Two editables count as the same entry when their hashCode values are equal. A new main guest
     * goes to index 0 and a new related guest goes to the end.
     */
    private fun addOrReplaceEditable(
        guestEditable: FormInfoGuestEditable,
        list: MutableList<FormInfoGuestEditable>
    ) {
        (list.indexOfFirst { it.hashCode() == guestEditable.hashCode() }.takeIf { it >= 0 })
            ?.let {
                list[it] = guestEditable
                return
            }

        if (guestEditable.isRelatedGuest) {
            list.add(guestEditable)
        } else {
            list.add(0, guestEditable)
        }
    }

    /**
     * True only when every editable has a non-empty name, and also when the list is empty.
     */
    private fun allGuestsUnnamed() =
        editables.none { it.name.isNullOrEmpty() }

    /**
     * Maps each use case's failure to the matching GuestError so the view sees one error type.
     * Errors of any other kind are passed through unchanged.
     */
    private fun ErrorResponse.wrapErrorResponse(): ErrorResponse =
        when (this) {
            is GuestFormError.GuestFormUnexpectedError -> GuestError.InfoNotFound(this)
            is UnlinkError.NotUnlinked -> GuestError.NotUnlinked(this)
            is GuestDeleteError.GuestDeleteThrowableError -> GuestError.NotDeleted(this)
            is SaveGuestError.NotSaved -> GuestError.NotSaved(this)
            else -> this
        }
}
