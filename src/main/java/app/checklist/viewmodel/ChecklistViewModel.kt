/*
 * Holds a fixed task list, publishes filtered views of it as ViewState content and toggles task
 * completion through two use cases. filterTasks remembers the query so that a failed toggle can
 * republish the same filtered list. toggleTask runs the chosen use case on ioScheduler and handles
 * the result on mainScheduler. The subscription stays in disposables until onCleared disposes it.
 */
package app.checklist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.checklist.state2.ChecklistState
import app.domain.status.local.LocalStatusUseCase
import app.domain.status.remote.RemoteStatusUseCase
import app.events.api.AppEvents
import app.events.model.ConsumableEvent
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskItem

class ChecklistViewModel constructor(
    val tasks: List<TaskItem>,
    private val completeTaskUC: LocalStatusUseCase,
    private val incompleteTaskUC: RemoteStatusUseCase,
    private val sharedEvents: AppEvents
) : ViewModel(), ChecklistView, ObservableHost by ObservableHostImpl() {

    override var isUpdating = false

    /**
     * Created on first access; it holds no value until filterTasks publishes one.
     */
    override val state by lazy { MutableLiveData<ViewState>() }

    private var query = ""

    /**
     * Case-insensitive substring match in the default locale: "mil" matches "Buy Milk", and an
     * empty query matches every task.
     */
    private fun filterTasksByTitle(query: String): List<TaskItem> {
        val defaultLocale = Locale.getDefault()
        return tasks.filter {
            it.title.toLowerCase(defaultLocale).contains(query.toLowerCase(defaultLocale))
        }
    }

    override fun filterTasks(query: String) {
        this.query = query
        val filteredTasks = filterTasksByTitle(query)
        state.value = ViewState.Content(ChecklistState.Tasks(filteredTasks))
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    override fun toggleTask(taskId: Int) {
        // Unknown ids are ignored, because indexOfFirst returns -1 and takeIf drops it.
        tasks.indexOfFirst { it.taskId == taskId }.takeIf { it >= 0 }?.let { index ->
            val task = tasks[index]
            // The completed flag is read before the call: a completed task goes to
            // incompleteTaskUC, and any other task goes to completeTaskUC.
            val disposable = if (task.isCompleted) {
                incompleteTaskUC.execute(task.taskId)
            } else {
                completeTaskUC.execute(task.taskId)
            }
            // onErrorResumeNext turns a thrown error into a Failure result, so errors reach the
            // Failure branch instead of the subscriber's error path.
            disposable.onErrorResumeNext(UnexpectedErrorMapper).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(Consumer { result ->
                    when (result) {
                        is Success -> {
                            // Only completing a task, not reopening it, posts the task id as a
                            // consumable event.
                            if (!task.isCompleted) sharedEvents.observeCountryCode().postValue(ConsumableEvent(taskId.toString()))
                            isUpdating = true
                            // Flips the flag on the shared TaskItem in place and publishes no new
                            // state.
                            tasks[index].isCompleted = task.isCompleted.not()
                        }
                        is Failure -> filterTasks(query)
                    }
                }).addTo(disposables)
        }
    }

    // Turns any error into an unexpected failure result
    private object UnexpectedErrorMapper : Function<Throwable, Single<Failure<ErrorResponse.Unexpected>>> {
        override fun apply(error: Throwable) =
            Single.just(Failure(ErrorResponse.Unexpected(error)))
    }
}
