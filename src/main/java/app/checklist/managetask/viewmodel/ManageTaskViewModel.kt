/*
 * Backs the create or edit task screen by holding field values set by the UI and publishing
 * results through one viewState LiveData. isValid gates both the save button and save. save calls
 * createTask when no bound task has an id and updateTask when one does. loadForm, createTask and
 * updateTask share one pattern: any stream error becomes a Failure through an error mapper, each
 * Result becomes Content or Error, the value is set on mainScheduler, and the subscription joins
 * disposables, which onCleared clears.
 */
package app.checklist.managetask.viewmodel

import app.checklist.managetask.state.TaskError
import app.checklist.managetask.state.TaskEvent
import app.domain.task.TaskCreationError
import app.domain.task.TaskCreator
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.task.form.FormError
import app.task.form.FormRepository
import app.update.UpdateError
import app.update.UpdateSource
import app.util.ext.formatTime
import app.util.ext.toDate
import io.reactivex.rxkotlin.addTo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.libraries.base.classes.ViewState.Content
import net.wellavik.libraries.base.classes.ViewState.Error
import net.wellavik.libraries.base.classes.ViewState.Loading
import net.wellavik.planner.multi.checklist.presentation.commons.models.Category
import net.wellavik.planner.multi.checklist.presentation.commons.models.Period
import net.wellavik.planner.multi.checklist.presentation.commons.models.TaskDetail
import net.wellavik.planner.multi.checklist.presentation.fragments.managetask.model.ManageTaskForm
import net.wellavik.planner.multi.checklist.presentation.fragments.managetask.model.ManageTaskResponse
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * ioScheduler, mainScheduler and disposables are not declared in this class, so they come through
 * the ObservableHost delegation to ObservableHostImpl.
 */
open class ManageTaskViewModel(
        private val getNewTaskFormUC: FormRepository,
        private val createNewTaskUC: TaskCreator,
        private val editTaskUC: UpdateSource
) : ViewModel(), ManageTaskContract, ObservableHost by ObservableHostImpl() {

    /**
     * Null means a new task; bindTaskDetail sets it, and its taskId decides whether save creates
     * or updates.
     */
    override var taskDetail: TaskDetail? = null
    private var title: String? = null
    private var description: String? = null
    /**
     * Either this or a period satisfies the date part of isValid.
     */
    override var date: Date? = null
    private var period: Period? = null

    override var category: Category? = null

    // Stream errors become a Failure result carrying the use case error
    object GetFormErrorMapper : Function<Throwable, SingleSource<out Result<ManageTaskForm, ErrorResponse>>> {
        /**
         * Any failure in the form stream becomes FormError.NotFound, which wrapError then
         * reports as TaskError.FormDataNotFound.
         */
        override fun apply(error: Throwable)=  Single.just(Failure(FormError.NotFound(error)))
    }

    /**
     * Turns any creation stream error into a Failure holding TaskCreationError.NotCreated, which
     * wrapError then reports as TaskError.NotCreated.
     */
    object CreateTaskErrorMapper : Function<Throwable, SingleSource<out Result<ManageTaskResponse, ErrorResponse>>> {
        override fun apply(error: Throwable) =
                Single.just(Failure(TaskCreationError.NotCreated(error)))
    }

    /**
     * Turns any update stream error into a Failure holding UpdateError.NotUpdated, which wrapError
     * then reports as TaskError.NotUpdated.
     */
    object EditTaskErrorMapper : Function<Throwable, SingleSource<out Result<ManageTaskResponse, ErrorResponse>>> {
        override fun apply(error: Throwable) =
               Single.just(Failure(UpdateError.NotUpdated(error)))
    }

    /**
     * Created on first access; the stream subscribers set it on mainScheduler, while
     * updateSaveButton and save post to it.
     */
    override val viewState by lazy { MutableLiveData<ViewState>() }

    override val isValid: Boolean
        get() {
            // A null title counts as length 0; "Milk" (4) passes the title check, "Tea" (3) does
            // not.
            with(getTitle()?.length ?: 0) {

                val isTitleValid = this > 3
                val isDateValid = getPeriod() != null || date != null
                val isCategoryValid = category != null

                return isTitleValid && isDateValid && isCategoryValid
            }
        }

    /**
     * isValid, save, createTask and updateTask read the title through this open getter, so an
     * override changes what is validated and sent.
     */
    open fun getTitle(): String? = title

    open fun getDescription(): String? = description

    open fun getPeriod(): Period? = period

    override fun updateSaveButton() {
        // postValue lets this be called off the main thread; the value reaches observers later on
        // the main thread.
        viewState.postValue(Content(TaskEvent.SaveEnabled(isValid)))
    }

    override fun loadForm() {
        // On failure the chain yields Error(TaskError.FormDataNotFound) with the stream error as
        // its cause; on success it yields Content(FormLoaded).
        getNewTaskFormUC.fetchForms(ManageTaskForm::class)
                .onErrorResumeNext(GetFormErrorMapper)
                .subscribeOn(ioScheduler)
                .map { result ->
                    when (result) {
                        is Failure -> Error(wrapError(result.error))
                        is Success -> Content(TaskEvent.FormLoaded(result.value))
                    }
                }
                .observeOn(mainScheduler)
                .subscribe { state -> viewState.setValue(state) }
                .addTo(disposables)
    }

    override fun setPeriod(period: Period?) {
        this.period = period
    }

    override fun setDescription(description: String?) {
        this.description = description
    }

    override fun setTitle(title: String?) {
        this.title = title
    }

    private fun createTask(title: String, description: String?) {
        // Checked here as well as in save.
        if (!isValid) return
        // A set date is sent as a yyyy-MM-dd string from its milliseconds, or null when unset; a
        // missing period sends a null id and a missing category sends 0.
        createNewTaskUC.createTask(title, description,
                date?.time?.formatTime("yyyy-MM-dd", unit = TimeUnit.MILLISECONDS),
                getPeriod()?.id, category?.id ?: 0, ManageTaskResponse::class)
                .onErrorResumeNext(CreateTaskErrorMapper)
                .subscribeOn(ioScheduler)
                .map { result ->
                    when (result) {
                        is Success -> Content(TaskEvent.TaskLoaded(result.value.task))
                        is Failure -> Error(wrapError(result.error))
                    }
                }
                .observeOn(mainScheduler)
                .subscribe { state -> viewState.setValue(state) }
                .addTo(disposables)
    }

    /**
     * Mirrors createTask but sends the existing id to the update source.
     */
    private fun updateTask(id: Int, title: String, description: String?) {
        if (!isValid) return
        // Same date, period and category conversion as in createTask.
        editTaskUC.update(id, title, description,
                date?.time?.formatTime("yyyy-MM-dd", unit = TimeUnit.MILLISECONDS),
                getPeriod()?.id, category?.id ?: 0, ManageTaskResponse::class)
                .onErrorResumeNext(EditTaskErrorMapper)
                .subscribeOn(ioScheduler)
                .map { result ->
                    when (result) {
                        is Success -> Content(TaskEvent.TaskLoaded(result.value.task))
                        is Failure -> Error(wrapError(result.error))
                    }
                }
                .observeOn(mainScheduler)
                .subscribe { state -> viewState.setValue(state) }
                .addTo(disposables)
    }

    // Use case errors are reported as this screen's own errors
    private fun wrapError(it: ErrorResponse): ErrorResponse {
        with(it) {
            // Known use case errors are wrapped with the original as cause, e.g.
            // FormError.NotFound becomes TaskError.FormDataNotFound(it); any other error passes
            // through unchanged.
            return when (this) {
                is FormError.NotFound -> TaskError.FormDataNotFound(it)
                is UpdateError.NotUpdated -> TaskError.NotUpdated(it)
                is TaskCreationError.NotCreated -> TaskError.NotCreated(it)
                else -> this
            }
        }
    }

    override fun bindTaskDetail(taskDetail: TaskDetail?) {
        this.taskDetail = taskDetail
        // A null taskDetail clears every field, since each setter receives null.
        setTitle(taskDetail?.title)
        setDescription(taskDetail?.description)
        // Only a positive date value is converted through toDate; zero or less leaves date null,
        // so validity then rests on the period.
        date = taskDetail?.let { it.date.takeIf { seconds -> seconds > 0 }?.toDate() }
        // An id of 0 or less is treated as no category, so isValid fails until one is chosen.
        category = taskDetail?.category?.takeIf { it.id > 0 }
        setPeriod(taskDetail?.period?.takeIf { it.id > 0 })
    }

    override fun save() {
        if (!isValid) return
        // Loading stays until the create or update stream sets Content or Error.
        viewState.postValue(Loading)
        with(taskDetail?.taskId) {
            when (this) {
                // orEmpty only satisfies the non-null parameter; isValid has already required a
                // title longer than 3 characters.
                null -> createTask(getTitle().orEmpty(), getDescription())
                else -> updateTask(this, getTitle().orEmpty(), getDescription())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending form, create and update subscriptions so none sets viewState after the
        // view model is cleared.
        disposables.clear()
    }
}
