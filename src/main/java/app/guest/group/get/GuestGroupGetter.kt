/*
 * Looks up a guest group by name as the requested class, wrapped in a Result.
 */
package app.guest.group.get

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestGroupGetter {

    fun <T : Any> getGroup(name: String, type: KClass<T>): Single<Result<T, ErrorResponse>>
}
