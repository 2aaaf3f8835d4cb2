/*
 * Fetches the guest event form data converted to the requested class, or an ErrorResponse failure.
 */
package app.guest.event.get

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestEventGetter {

    fun <T : Any> getEvent(type: KClass<T>): Single<Result<T, ErrorResponse>>
}
