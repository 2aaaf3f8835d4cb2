package app.rsvp.guestemail.presentation

import android.util.Patterns
import app.entities.events.EntityEvent
import app.entities.events.InputError
import app.events.model.ConsumableEvent
import app.guest.rsvp.RsvpError
import app.guest.rsvp.RsvpSource
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import d.r.o_2
import d.r.t_2
import i.b.g0.a
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState

/**
 * Adds an email as an RSVP guest. Only showEntity, isNameValid and showEmptyState do work; rename
 * and remove always throw.
 */
class GuestEmailPresenter(
    private val addGuestEmailUseCase: RsvpSource
) : t_2(), GuestEmailActions, ObservableHost by ObservableHostImpl() {

    var showCallback: (() -> Unit)? = null

    private val viewStateLiveData by lazy {
        o_2<ConsumableEvent<ViewState>>()
    }
    override val state: o_2<ConsumableEvent<ViewState>>
        get() = viewStateLiveData

    override fun showEntity(entityId: Int, entityName: String) {
        // Loading is posted as Content(EntityNone), not a separate state, so observers see
        // EntityNone until the result arrives.
        postLoading()
        addGuestEmailUseCase.addGuest(entityId, entityName)
            .n { i.b.t_2.k(Failure(ErrorResponse.Unexpected(it))) }
            .t(ioScheduler)
            .m(mainScheduler)
            .q { result ->
                when (result) {
                    is Success -> {
                        // On success, the id and name passed in are echoed back unchanged.
                        postContent(EntityEvent.EntityUpdated(entityId, entityName))
                    }
                    is Failure -> {
                        // RsvpNotFoundError becomes an input error first; every other error is
                        // posted as received.
                        postError(convertErrorResponse(result.error))
                    }
                }
            }
            .a(disposables)
    }

    override fun isNameValid(entityName: String): Boolean {
        return super.isNameValid(entityName) &&
                Patterns.EMAIL_ADDRESS.matcher(entityName).matches()
    }

    /**
     * Always throws, so callers must never offer this action on this screen.
     */
    override fun renameEntity(entityName: String) {
        throw IllegalAccessError("Cannot add a RSVP guest email")
    }

    override fun removeEntity(entityId: Int) {
        throw IllegalAccessError("Cannot remove a RSVP guest email")
    }

    /**
     * Does nothing while showCallback is null.
     */
    override fun showEmptyState() {
        showCallback?.invoke()
    }

    override fun x0() {
        super.x0()
        disposables.e()
    }

    /**
     * Only RsvpNotFoundError is replaced; any other response is returned unchanged.
     */
    private fun convertErrorResponse(response: ErrorResponse): ErrorResponse {
        return when (response) {
            is RsvpError.RsvpNotFoundError -> InputError.ThrowableErrorC()
            else -> response
        }
    }

    /**
     * Every post wraps the state in a fresh ConsumableEvent.
     */
    private fun postContent(content: Any) {
        state.m(ConsumableEvent(ViewState.Content(content)))
    }

    private fun postError(error: Throwable) {
        state.m(ConsumableEvent(ViewState.Error(error)))
    }

    private fun postLoading() {
        state.m(ConsumableEvent(ViewState.Content(EntityEvent.EntityNone)))
    }
}
