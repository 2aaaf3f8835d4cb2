/*
 * Requests guests app data from the API on the IO scheduler and maps it into a GuestsAppEntity.
 */
package app.guests.repository

import app.guests.model.GuestsAppEntity
import app.guests.model.toGuestsAppEntity
import app.tools.api.GuestAppApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GuestsRepositoryImpl(
    private val service: GuestAppApi
) : GuestsRepository {

    override fun getGuests(isUserCompleted: Boolean): Single<GuestsAppEntity> {
        // The boolean is sent to the API as 1 for true and 0 for false.
        return service.getGuestApp(if (isUserCompleted) 1 else 0)
            .subscribeOn(Schedulers.io())
            .map { it.toGuestsAppEntity() }
    }

}
