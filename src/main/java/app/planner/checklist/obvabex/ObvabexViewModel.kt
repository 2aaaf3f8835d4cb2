/*
 * Drives a screen that loads postponed-task info and adds the postponed tasks, publishing each
 * step through one ViewState LiveData. Each call posts Loading, runs its Single on the IO
 * scheduler, turns a thrown error into a Failure through a mapper object and maps the Result to
 * Error or Content. The new state is set on the main scheduler. Subscriptions share the
 * disposables container and are released in onCleared.
 */
package app.planner.checklist.obvabex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.task.obvabex.ObvabexRepository
import n.a.j.a.task.obvabex.usecase.ObvabexUseCase
import io.reactivex.rxkotlin.addTo
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.fragments.addpostposnementtasks.model.ObvabexTaskInfoResponse
import obvabex.state.ObvabexError
import obvabex.state.ObvabexEvent
import app.task.obvabex.ObvabexError as TaskObvabexError
import n.a.j.a.task.obvabex.usecase.ObvabexError as UseCaseObvabexError

class ObvabexViewModel(
    private val getPostponedTaskInfoUC: ObvabexRepository,
    private val addPostponedTasksUC: ObvabexUseCase
) : ViewModel(), ObvabexContract, ObservableHost by ObservableHostImpl() {

    private val viewStateLiveData: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }

    override val viewState: MutableLiveData<ViewState>
        get() = viewStateLiveData

    override fun getContent() {
        // postValue can be called from any thread; the later state is set with value, which is
        // safe only because it runs after observeOn(mainScheduler).
        viewState.postValue(ViewState.Loading)
        // The error mapper sits before map, so a failed fetch reaches map as Failure(NotFound) and
        // becomes an Error state instead of reaching subscribe, which has no error handler.
        getPostponedTaskInfoUC.fetchObvabexInfo(ObvabexTaskInfoResponse::class)
                .onErrorResumeNext(GetTaskInfoErrorMapper)
                .subscribeOn(ioScheduler).map { result: Result<ObvabexTaskInfoResponse, ErrorResponse> ->
                    when (result) {
                        is Failure -> ViewState.Error(mapError(result.error))
                        is Success -> ViewState.Content(ObvabexEvent.TaskInfoLoaded(result.value))
                    }
                }.observeOn(mainScheduler).subscribe { state ->
                    viewState.value = state
                }.addTo(disposables)
    }

    override fun addPostponedTasks() {
        viewState.postValue(ViewState.Loading)
        // Both a true and a false success become Content(CloseRequested); the Boolean is not
        // inspected.
        addPostponedTasksUC.addObvabex()
                .onErrorResumeNext(
                        AddTasksErrorMapper
                ).subscribeOn(ioScheduler).map {result: Result<Boolean, ErrorResponse> ->
                    when(result) {
                        is Failure -> ViewState.Error(mapError(result.error))
                        is Success -> ViewState.Content(ObvabexEvent.CloseRequested)
                    }
                }.observeOn(mainScheduler).subscribe { state ->
                    viewState.value = state
                }.addTo(disposables)
    }

    // Maps the use case errors to the errors shown by the view
    private fun mapError(response: ErrorResponse): ErrorResponse {
        // NotFound becomes ConnectionError and NotAdded becomes ServerError, each wrapping the
        // original response; any other ErrorResponse is returned unchanged.
        var error = response
        when (response){
            is TaskObvabexError.NotFound -> {
                error = ObvabexError.ConnectionError(response)
            }
            is UseCaseObvabexError.NotAdded -> {
                error = ObvabexError.ServerError(response)
            }
        }
        return error
    }


    override fun onCleared() {
        // Disposing before super stops pending streams from setting state after the ViewModel is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }
}
