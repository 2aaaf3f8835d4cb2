/*
 * Adds an entry named name under guestId; the result comes back converted to type, or as an
 * ErrorResponse failure.
 */
package app.guest.events.add

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

interface GuestEventAdder {
    fun <T : Any> add(
        guestId: Int,
        name: String,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>>
}
