/*
 * Contract for fetching the RSVP request form as a caller-chosen type T, inside a Result.
 */
package app.guest.rsvp2

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface RsvpSource {
    fun <T : Any> getRequestForm(type: KClass<T>): Single<Result<T, ErrorResponse>>
}
