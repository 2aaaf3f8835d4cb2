package app.guests.repository

import app.guests.model.GuestsAppEntity
import i.b.t_2

interface GuestsRepository {
    /**
     * Implementations send the flag to the service as 1 or 0.
     */
    fun getGuests(isFromSignIn: Boolean): t_2<GuestsAppEntity?>
}
