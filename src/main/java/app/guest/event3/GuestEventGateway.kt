/*
 * Gets one event's detail by id, converted to the requested class, or an ErrorResponse failure.
 */
package app.guest.event3

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestEventGateway {
    fun <T : Any> getEventDetail(eventId: Int, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
