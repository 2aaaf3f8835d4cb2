/*
 * Implements the RSVP repository using a remote guest API and a preference store that caches one
 * Boolean flag. The remote API serves invitation templates, the wedding website, the request form
 * and guest lists. Inputs are converted to remote models before each request, and responses to
 * domain entities inside map, through the Converter mixin. In the template and website methods, an
 * exception while building the request comes back as Failure(Unexpected) in a Single.
 * readPreference is the only method that touches the store: it reads the store on each
 * subscription and writes a true result back.
 */
package app.guest.repository

import io.reactivex.functions.Function
import io.reactivex.Single
import app.net.convert.Converter
import app.net.convert.PreferenceStore
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs.RemoteInvitationTemplateInput
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs.RemoteWebsiteInfoInput
import net.wellavik.core.domain.guest.domain.entities.RequestFormEntity
import net.wellavik.core.domain.guest.domain.entities.guestinfo.GuestEntity
import net.wellavik.core.domain.guest.domain.entities.inputs.InvitationTemplateInput
import net.wellavik.core.domain.guest.domain.entities.inputs.WebsiteInfoInput
import net.wellavik.core.domain.guest.domain.entities.invitations.InvitationTemplateEntity
import net.wellavik.core.domain.guest.domain.entities.invitations.WeddingWebsiteEntity
import net.wellavik.guestlist.api.GuestRemoteApi
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import app.guest.domain.GuestRsvpRepository

class WeddingRepository(
    private val preferencesDS: PreferenceStore,
    private val remoteGuestDS: GuestRemoteApi
) :
    GuestRsvpRepository, Converter {

    override fun editInvitationTemplate(
        eventId: Int,
        input: InvitationTemplateInput
    ): Single<Result<InvitationTemplateEntity, CustomError>> = try {
        // Input conversion and the start of the request both run inside the try, so an exception
        // there becomes Single.just(Failure(Unexpected)). These methods never report BadRequest.
        val remoteInput = input.convert(RemoteInvitationTemplateInput::class)
        // The response conversion in map has no try of its own. An exception there ends the Single
        // with an error rather than a Failure.
        remoteGuestDS.updateInvitationTemplate(eventId, remoteInput).map { result ->
            when (result) {
                is Success -> Success(result.value.convert(InvitationTemplateEntity::class))
                is Failure -> result
            }
        }
    } catch (e: Exception) {
        Single.just(Failure(Unexpected(cause = e)))
    }

    override fun createWeddingWebsite(input: WebsiteInfoInput):
        Single<Result<WeddingWebsiteEntity, CustomError>> = try {
        val remoteInput = input.convert(RemoteWebsiteInfoInput::class)
        // This follows the same pattern as editInvitationTemplate, without an event id, so the
        // same split between input and response exceptions applies.
        remoteGuestDS.createWeddingWebsite(remoteInput).map { result ->
            when (result) {
                is Success -> Success(result.value.convert(WeddingWebsiteEntity::class))
                is Failure -> result
            }
        }
    } catch (e: Exception) {
        Single.just(Failure(Unexpected(cause = e)))
    }

    // Uses the stored flag when it is true; otherwise asks the remote source and stores a true answer.
    override fun readPreference(
        preferencesName: String,
        key: String
    ): Single<Result<Boolean, CustomError>> {
        // Starting from Single.just and reading the store inside map delays the read until
        // subscription. Each subscription reads the store anew, and an exception from the read
        // ends the Single with an error instead of being thrown at call time.
        return Single.just(true).map {
            preferencesDS.readPreference(preferencesName, key, Boolean::class)
        }.flatMap { response ->
            when (response) {
                is Success -> {
                    if (response.value) {
                        Single.just(Success(response.value))
                    } else {
                        // A stored false is not final: it sends the call to getEmailConfirmation, just as a
                        // failed read does.
                        remoteGuestDS.getEmailConfirmation()
                    }
                }
                is Failure -> {
                    remoteGuestDS.getEmailConfirmation()
                }
            }
        }.doOnSuccess { result ->
            when (result) {
                is Success -> {
                    // Only true is written, so a false answer from getEmailConfirmation is never cached and
                    // the next call asks again. A Failure from getEmailConfirmation leaves the store
                    // untouched. A stored true is written back on every call. Example: the stored
                    // value is false, getEmailConfirmation returns Success(true), true is stored, and later
                    // calls skip the remote source.
                    if (result.value)
                        preferencesDS.writePreference(
                            preferencesName,
                            key,
                            result.value,
                            Boolean::class
                        )
                }
                is Failure -> Unit
            }
        }
    }

    override fun getRequestForm(): Single<Result<RequestFormEntity, CustomError>> =
        remoteGuestDS.getRequestForm().map { result ->
            when (result) {
                is Failure -> result
                is Success ->
                    try {
                        // Only the Success branch is converted. A conversion exception becomes
                        // Failure(Unexpected) and leaves the Single successful.
                        Success(result.value.convert(RequestFormEntity::class))
                    } catch (e: Exception) {
                        Failure(Unexpected(cause = e))
                    }
            }
        }

    override fun addInvitationTemplate(input: InvitationTemplateInput):
        Single<Result<InvitationTemplateEntity, CustomError>> = try {
        val remoteInput = input.convert(RemoteInvitationTemplateInput::class)
        // This matches editInvitationTemplate but creates a new template, so an unconvertible
        // response again ends the Single with an error.
        remoteGuestDS.createInvitationTemplate(remoteInput).map { result ->
            when (result) {
                is Success -> Success(result.value.convert(InvitationTemplateEntity::class))
                is Failure -> result
            }
        }
    } catch (e: Exception) {
        Single.just(Failure(Unexpected(cause = e)))
    }

    /**
     * The result goes through BooleanResultMapper, which keeps a Failure and rebuilds a Success
     * with the same value.
     */
    override fun addGuestEmail(guestId: Int, email: String): Single<Result<Boolean, CustomError>> =
        remoteGuestDS.updateGuestEmail(guestId, email).map(BooleanResultMapper)

    override fun getListOfGuests(): Single<Result<List<GuestEntity>, CustomError>> =
        remoteGuestDS.getRsvpGuests().map { result ->
            when (result) {
                is Failure -> result
                is Success ->
                    try {
                        // If any element fails to convert, the whole list becomes one
                        // Failure(Unexpected). An empty response stays Success of an empty list.
                        Success(result.value.map { it.convert(GuestEntity::class) })
                    } catch (e: Exception) {
                        Failure(Unexpected(cause = e))
                    }
            }
        }

    override fun getGuestsByEvent(eventId: Int): Single<Result<List<GuestEntity>, CustomError>> =
        remoteGuestDS.getRsvpGuestsForEvent(eventId).map { result ->
            when (result) {
                is Failure -> result
                is Success ->
                    try {
                        // This matches getListOfGuests but fetches only the guests of the given
                        // event, with the same all-or-nothing conversion.
                        Success(result.value.map { it.convert(GuestEntity::class) })
                    } catch (e: Exception) {
                        Failure(Unexpected(cause = e))
                    }
            }
        }

    /**
     * A stateless singleton, so the same instance can be handed to map on every call without
     * sharing any data between calls.
     */
    private object BooleanResultMapper : Function<Result<Boolean, CustomError>,
        Result<Boolean, CustomError>> {

        override fun apply(result: Result<Boolean, CustomError>): Result<Boolean, CustomError> {
            // A Failure passes through unchanged and a Success is rebuilt holding the same
            // Boolean. Success(true) maps to Success(true), and Success(false) maps to
            // Success(false).
            return when (result) {
                is Failure -> result
                is Success ->
                    try {
                        Success(result.value)
                    } catch (e: Exception) {
                        Failure(Unexpected(cause = e))
                }
            }
        }
    }
}
