/*
 * Declares a contract for fetching an event result converted to a caller-chosen class, reported
 * reactively.
 */
package app.guest.event.data

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface EventDataSource
{
    // Emits a Result that holds either the converted value or an ErrorResponse.
    fun <T : Any> fetchEvent(eventId: Int, title: String, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
