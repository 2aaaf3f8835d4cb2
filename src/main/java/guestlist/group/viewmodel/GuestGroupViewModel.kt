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
import d.r.o_2
import d.r.t_2
import i.b.g0.a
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
) : t_2(), GroupActions, ConnectionStateProvider, ObservableHost by ObservableHostImpl() {

  /**
   * Holds the last requested action with its arguments; showEmptyState reruns it, and does nothing
   * before any action has run.
   */
  private var retryAction: (() -> Unit)? = null

  /**
   * Created on first use; the factory builds a new holder on each call, so each view model has its
   * own.
   */
  override val state: o_2<ConsumableEvent<ViewState>> by lazy(
    ViewStateLiveDataFactory
  )

  override fun showEntity(itemId: Int, entityName: String) {
    // Recorded before the request so a failure can be retried with the same id and name.
    retryAction = { showEntity(itemId, entityName) }
    // Posts EntityNone content first, so observers see a new state before the result arrives.
    postLoading()
    editGroupUC
      .editGroup(itemId, entityName, GuestGroup::class)
      .n(EditGroupErrorMapper)
      .t(ioScheduler)
      .m(mainScheduler)
      .q { result: Result<GuestGroup, ErrorResponse> ->
        when (result) {
          is Failure -> postError(toPresentationError(result.error))
          is Success -> postContent(EntityEvent.EntityUpdated(result.value.id, result.value.name))
        }
      }.a(disposables)
  }

  /**
   * Success carries only a Boolean, so the removed event reports the requested id.
   */
  override fun removeEntity(itemId: Int) {
    retryAction = { removeEntity(itemId) }
    postLoading()
    deleteGroupUC
      .deleteGuestGroup(itemId)
      .n(DeleteGroupErrorMapper)
      .t(ioScheduler)
      .m(mainScheduler)
      .q { result: Result<Boolean, ErrorResponse> ->
        when (result) {
          is Failure -> postError(toPresentationError(result.error))
          is Success -> postContent(EntityEvent.EntityRemoved(itemId))
        }
      }.a(disposables)
  }

  /**
   * Only these three error types are swapped for an input error; any other error is posted
   * unchanged.
   */
  private fun toPresentationError(dataError: ErrorResponse): ErrorResponse = when (dataError) {
    is GetGroupError.ThrowableError -> InputError.AddError()
    is GroupMoveError.GroupNotMoved -> InputError.EditError()
    is GuestGroupError.NotFound2 -> InputError.RemoveError()
    else -> dataError
  }

  private fun postContent(event: Any) {
    state.m(ConsumableEvent(ViewState.Content(event)))
  }

  private fun postError(error: Throwable) {
    state.m(ConsumableEvent(ViewState.Error(error)))
  }

  private fun postLoading() {
    state.m(ConsumableEvent(ViewState.Content(EntityEvent.EntityNone)))
  }

  override fun renameEntity(entityName: String) {
    retryAction = { renameEntity(entityName) }
    postLoading()
    addGroupUC
      .getGroup(entityName, GuestGroup::class)
      .n(AddGroupErrorMapper)
      .t(ioScheduler)
      .m(mainScheduler)
      .q { result: Result<GuestGroup, ErrorResponse> ->
        when (result) {
          is Failure -> postError(toPresentationError(result.error))
          is Success -> postContent(EntityEvent.EntityAdded(result.value.id, result.value.name))
        }
      }.a(disposables)
  }

  override fun showEmptyState() {
    retryAction?.invoke()
  }

  override fun x0() {
    super.x0()
    disposables.e()
  }
}
