/*
 * Fetches one event as an instance of the class the caller passes, resolving to that value or an
 * ErrorResponse.
 */
package guest.event

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestEventFetcher {
    fun <T : Any> fetchEvent(eventId: Int, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
