/*
 * Contract for a guest search whose results are converted to the requested type.
 */
package guest.search

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestSearcher {
    /**
     * The type argument names the class every result element is converted to.
     */
    fun <T : Any> search(term: String, type: KClass<T>): Single<Result<List<T>, ErrorResponse>>
}
