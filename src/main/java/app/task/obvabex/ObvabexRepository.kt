package app.task.obvabex

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

interface ObvabexRepository {
    /**
     * Returns obvabex info converted to type, or an ErrorResponse.
     */
    fun <T : Any> fetchObvabexInfo(type: KClass<T>): Single<Result<T, ErrorResponse>>
}
