/*
 * Contract for listing an event's tables converted to a requested Kotlin class, as a Single
 * Result.
 */
package app.guest.tables

import io.reactivex.Single

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

import kotlin.reflect.KClass

interface GuestTableReader {
    fun <T : Any> listTables(eventId: Int, type: KClass<T>): Single<Result<List<T>, ErrorResponse>>
}
