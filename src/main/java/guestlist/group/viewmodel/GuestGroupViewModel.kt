/*
 * Runs three group operations for a form and reports each outcome through state. showEntity,
 * removeEntity and renameEntity each store themselves as retryAction, post an EntityNone content
 * state, then run their use case on the io scheduler and handle the result on the main scheduler,
 * posting an EntityEvent on Success or a mapped error on Failure. showEmptyState replays the
 * stored action and reset drops it. Subscriptions are held in disposables until the view model is
 * cleared.
 */
package guestlist.group.viewmodel

import app.entities.events.EntityEvent
import app.entities.events.InputError
import app.events.model.ConsumableEvent
import app.guest.group.get.GetGroupError
import app.guest.group.get.GuestGroupGetter
import app.guest.group.move.GroupMoveError
import app.guest.group.move.GroupMover
import app.guest.group2.GuestGroupError
import app.guest.group2.GuestGroupSource
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.web.config.ConnectionStateProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.addTo
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestGroup

class GuestGroupViewModel(
  private val addGroupUC: GuestGroupGetter,
  private val editGroupUC: GroupMover,
  private val deleteGroupUC: GuestGroupSource
) : ViewModel(), GroupActions, ConnectionStateProvider, ObservableHost by ObservableHostImpl() {

  /**
   * Holds the last started operation with its arguments, replayed by showEmptyState.
   */
  private var retryAction: (() -> Unit)? = null

  /**
   * ViewStateLiveDataFactory serves as the lazy initializer, so the LiveData is created on first
   * access.
   */
  override val state: MutableLiveData<ConsumableEvent<ViewState>> by lazy(
    ViewStateLiveDataFactory
  )

  override fun showEntity(itemId: Int, entityName: String) {
    retryAction = { showEntity(itemId, entityName) }
    postLoading()
    // The error mapper turns any thrown error into a Failure, so only the success handler is
    // needed in subscribe.
    editGroupUC
      .edit(itemId, entityName, GuestGroup::class)
      .onErrorResumeNext(EditGroupErrorMapper)
      .subscribeOn(ioScheduler)
      .observeOn(mainScheduler)
      .subscribe { result: Result<GuestGroup, ErrorResponse> ->
        when (result) {
          is Failure -> postError(toPresentationError(result.error))
          is Success -> postContent(EntityEvent.EntityUpdated(result.value.id, result.value.name))
        }
      }.addTo(disposables)
  }

  override fun removeEntity(itemId: Int) {
    retryAction = { removeEntity(itemId) }
    postLoading()
    deleteGroupUC
      .deleteGuestGroup(itemId)
      .onErrorResumeNext(DeleteGroupErrorMapper)
      .subscribeOn(ioScheduler)
      .observeOn(mainScheduler)
      .subscribe { result: Result<Boolean, ErrorResponse> ->
        when (result) {
          is Failure -> postError(toPresentationError(result.error))
          is Success -> postContent(EntityEvent.EntityRemoved(itemId))
        }
      }.addTo(disposables)
  }

  /**
   * Known data errors from the three use cases become InputError variants; any other error,
   * including ErrorResponse.Unexpected from the mappers, is posted unchanged.
   */
  private fun toPresentationError(dataError: ErrorResponse): ErrorResponse = when (dataError) {
    is GetGroupError.ThrowableError -> InputError.AddError()
    is GroupMoveError.GroupNotMoved -> InputError.UpdateError()
    is GuestGroupError.NotFound -> InputError.RemoveError()
    else -> dataError
  }

  private fun postContent(event: Any) {
    // LiveData.setValue must be called on the main thread, so callers of postLoading and the
    // result handlers, which observe on mainScheduler, must both run there.
    state.setValue(ConsumableEvent(ViewState.Content(event)))
  }

  private fun postError(error: Throwable) {
    state.setValue(ConsumableEvent(ViewState.Error(error)))
  }

  private fun postLoading() {
    // Loading is signalled as a Content state carrying EntityNone, not a separate state.
    state.setValue(ConsumableEvent(ViewState.Content(EntityEvent.EntityNone)))
  }

  override fun renameEntity(entityName: String?) {
    retryAction = { renameEntity(entityName) }
    postLoading()
    addGroupUC
      .getGroup(entityName.orEmpty(), GuestGroup::class)
      .onErrorResumeNext(AddGroupErrorMapper)
      .subscribeOn(ioScheduler)
      .observeOn(mainScheduler)
      .subscribe { result: Result<GuestGroup, ErrorResponse> ->
        when (result) {
          is Failure -> postError(toPresentationError(result.error))
          is Success -> postContent(EntityEvent.EntityAdded(result.value.id, result.value.name))
        }
      }.addTo(disposables)
  }

  override fun showEmptyState() {
    retryAction?.invoke()
  }

  /**
   * Forgets the last action, so a retry after the form closes does nothing.
   */
  override fun reset() {
    retryAction = null
  }

  override fun onCleared() {
    super.onCleared()
    // Disposes pending subscriptions so no result is posted after the view model is gone.
    disposables.clear()
  }
}
