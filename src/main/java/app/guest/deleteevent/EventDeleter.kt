/*
 * Contract for deleting a list by event id and list id, reporting the outcome as a Single Result.
 */
package app.guest.deleteevent

import io.reactivex.Single

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface EventDeleter {

    fun deleteEvent(
        eventId: Int,
        listId: Int
    ): Single<Result<Boolean, ErrorResponse>>

}
