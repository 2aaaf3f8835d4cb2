/*
 * Contract for fetching a guest form for a nullable guest id as a caller-chosen type, with errors
 * inside Result.
 */
package n.a.a.d.a.d.guestform

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

interface GuestFormSource {
    fun <T : Any> fetchGuestForm(
        guestId: Int?,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>>
}
