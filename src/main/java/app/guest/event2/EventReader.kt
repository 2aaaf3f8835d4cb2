/*
 * Contract for reading event data converted to a requested Kotlin class, as a Single Result.
 */
package app.guest.event2

import io.reactivex.Single

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

import kotlin.reflect.KClass

interface EventReader {
    fun <T : Any> readEvent(type: KClass<T>): Single<Result<T, ErrorResponse>>

}
