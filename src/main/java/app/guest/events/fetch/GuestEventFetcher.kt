/*
 * Fetches data for one id, converted to the requested class, or an ErrorResponse failure.
 */
package app.guest.events.fetch

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

interface GuestEventFetcher {

    fun <T : Any> fetchById(id: Int, type: KClass<T>): Single<Result<T, ErrorResponse>>

}
