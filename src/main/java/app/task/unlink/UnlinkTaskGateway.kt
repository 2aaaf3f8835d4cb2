/*
 * Contract taking one task id and a target class, emitting once a Result of that type or an
 * ErrorResponse.
 */
package app.task.unlink

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface UnlinkTaskGateway {
    fun <T : Any> unlinkTask(id: Int, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
