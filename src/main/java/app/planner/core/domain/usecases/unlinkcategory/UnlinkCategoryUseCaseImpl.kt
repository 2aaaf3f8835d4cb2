/*
 * Loads a task's detail from the task API and converts it to the caller's type, turning both a
 * failed fetch and a failed conversion into UnlinkCategoryError.NotUnlinked.
 */
package app.planner.core.domain.usecases.unlinkcategory

import app.net.convert.Converter
import io.reactivex.Single
import kotlin.reflect.KClass
import n.a.j.a.task.repository.TaskDetailApi
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

/**
 * The vendor-category counterpart of UnlinkTaskUseCase (which unlinks the budget).
 */
class UnlinkCategoryUseCaseImpl(private val repository: TaskDetailApi) : UnlinkCategoryUseCase, Converter {

    /**
     * Only Failure results and conversion exceptions are rewrapped; an error signalled by the
     * Single itself passes through map unchanged.
     */
    override fun <T : Any> unlinkCategory(taskId: Int, type: KClass<T>): Single<Result<T, ErrorResponse>> =
        repository.fetchTaskDetail(taskId).map { response ->
            when (response) {
                is Success -> try {
                    // convert comes from Converter; if it throws, the exception is caught below,
                    // so the stream still emits a Failure instead of ending.
                    Success(response.value.convert(type))
                } catch (e: Exception) {
                    Failure(UnlinkCategoryError.NotUnlinked(e))
                }
                is Failure -> Failure(UnlinkCategoryError.NotUnlinked(response.error))
            }
        }
}
