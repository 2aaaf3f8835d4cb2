/*
 * Adds an RSVP guest by email and reports the outcome through a LiveData of one-shot view states.
 * showEntity posts an empty content event, runs the add on the IO scheduler, and then posts either
 * an update event or an error on the main scheduler. Rename and remove are refused, and the
 * subscription is disposed when the view model is cleared.
 */
package app.rsvp.guestemail.presentation

import android.util.Patterns
import app.entities.events.EntityEvent
import app.entities.events.InputError
import app.events.model.ConsumableEvent
import app.guest.rsvp.RsvpError
import app.guest.rsvp.RsvpSource
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState

class GuestEmailPresenter(
    private val addGuestEmailUseCase: RsvpSource
) : ViewModel(), GuestEmailActions, ObservableHost by ObservableHostImpl() {

    var showCallback: (() -> Unit)? = null

    private val viewStateLiveData by lazy {
        MutableLiveData<ConsumableEvent<ViewState>>()
    }
    override val state: MutableLiveData<ConsumableEvent<ViewState>>
        get() = viewStateLiveData

    override fun showEntity(entityId: Int, entityName: String) {
        postLoading()
        // Errors thrown by the source become Failure values, so the subscriber only ever handles
        // Success or Failure.
        addGuestEmailUseCase.addGuest(entityId, entityName)
            .onErrorResumeNext { Single.just(Failure(ErrorResponse.Unexpected(it))) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Success -> {
                        postContent(EntityEvent.EntityUpdated(entityId, entityName))
                    }
                    is Failure -> {
                        // A missing RSVP is reported as an input update error; other errors pass
                        // through unchanged.
                        postError(convertErrorResponse(result.error))
                    }
                }
            }
            .addTo(disposables)
    }

    override fun isNameValid(entityName: String): Boolean {
        // An entry must pass the inherited check and also match Android's email address pattern.
        return super.isNameValid(entityName) &&
                Patterns.EMAIL_ADDRESS.matcher(entityName).matches()
    }

    override fun renameEntity(newName: String?) {
        throw IllegalAccessError("Cannot add a RSVP guest email")
    }

    override fun removeEntity(entityId: Int) {
        throw IllegalAccessError("Cannot remove a RSVP guest email")
    }

    override fun showEmptyState() {
        // The empty state is handed to whoever set the callback; with none set, nothing happens.
        showCallback?.invoke()
    }

    override fun reset() = Unit

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun convertErrorResponse(response: ErrorResponse): ErrorResponse {
        return when (response) {
            is RsvpError.RsvpNotFoundError -> InputError.UpdateError(response)
            else -> response
        }
    }

    private fun postContent(content: Any) {
        // setValue delivers synchronously and must run on the main thread, which is why results
        // are observed on the main scheduler.
        state.setValue(ConsumableEvent(ViewState.Content(content)))
    }

    private fun postError(error: Throwable) {
        state.setValue(ConsumableEvent(ViewState.Error(error)))
    }

    private fun postLoading() {
        state.setValue(ConsumableEvent(ViewState.Content(EntityEvent.EntityNone)))
    }
}
