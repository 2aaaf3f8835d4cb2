package app.planner.core.domain.usecases.unlinkcategory

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

/**
 * Removes the vendor category linked to a task; the result is the task's detail afterwards.
 */
interface UnlinkCategoryUseCase {
    fun <T : Any> unlinkCategory(taskId: Int, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
