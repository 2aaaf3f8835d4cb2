package app.guests.repository

import app.guests.model.GuestsAppEntity
import app.guests.model.toGuestsAppEntity
import app.tools.api.GuestAppApi
import i.b.t_2
import i.b.h0.a

class GuestsRepositoryImpl(
    private val service: GuestAppApi
) : GuestsRepository {

    override fun getGuests(isUserCompleted: Boolean): t_2<GuestsAppEntity?> {
        // The API takes the flag as an integer: true sends 1, false 0.
        return service.getGuestApp(if (isUserCompleted) 1 else 0)
            .t(a.b())
            .l { it.toGuestsAppEntity() }
    }

}
