/*
 * Contract taking two task ids and a target class, emitting once a Result of that type or an
 * ErrorResponse.
 */
package app.task.link.single

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface LinkTaskGateway {
    fun <T : Any> linkTaskById(idFirst: Int, idSecond: Int, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
