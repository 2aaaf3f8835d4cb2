/*
 * Contract for fetching pending guests as a caller-chosen type T, given by KClass, inside a
 * Result.
 */
package app.guest.pending

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface PendingGuestSource {
    fun <T : Any> getPendingGuests(type: KClass<T>): Single<Result<T, ErrorResponse>>
}
