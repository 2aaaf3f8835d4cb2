/*
 * Contract for loading task form data, converted to a caller-chosen type and emitted as a Single
 * Result.
 */
package app.task.form

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

interface FormRepository {
    fun <T : Any> fetchForms(type: KClass<T>): Single<Result<T, ErrorResponse>>
}
