/*
 * Declares contracts for fetching guest lists, either all guests or one event's, converted to a
 * caller-chosen class.
 */
package app.guest.rsvp.data

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface RsvpDataSource
{
    fun <T : Any> fetchAll (type: KClass<T>): Single<Result<List<T>, ErrorResponse>>
    fun <T : Any> fetchForEvent(eventId: Int, type: KClass<T>): Single<Result<List<T>, ErrorResponse>>
}
