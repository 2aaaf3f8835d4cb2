/*
 * Contract for loading the guests app block, given a sign-in flag.
 */
package app.guests.repository

import app.guests.model.GuestsAppEntity
import io.reactivex.Single

interface GuestsRepository {
    fun getGuests(isFromSignIn: Boolean): Single<GuestsAppEntity>
}
