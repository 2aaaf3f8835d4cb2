/*
 * Declares fetching deals converted to a chosen type, or an ErrorResponse.
 */
package app.deals.fetch

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface DealsFetcher {
    fun <T : Any> fetch(type: KClass<T>): Single<Result<T, ErrorResponse>>
}
