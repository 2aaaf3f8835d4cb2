/*
 * Gives callers guest home data converted to a requested type, or an ErrorResponse.
 */
package guest.home

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestListSource {
    fun <T : Any> getGuests(type: KClass<T>): Single<Result<T, ErrorResponse>>
}
