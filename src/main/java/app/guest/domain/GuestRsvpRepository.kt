/*
 * Declares the RSVP, invitation-template and wedding-website calls, each as a Single of Result
 * with a CustomError failure.
 */
package app.guest.domain

import io.reactivex.Single
import net.wellavik.core.domain.guest.domain.entities.RequestFormEntity
import net.wellavik.core.domain.guest.domain.entities.guestinfo.GuestEntity
import net.wellavik.core.domain.guest.domain.entities.inputs.InvitationTemplateInput
import net.wellavik.core.domain.guest.domain.entities.inputs.WebsiteInfoInput
import net.wellavik.core.domain.guest.domain.entities.invitations.InvitationTemplateEntity
import net.wellavik.core.domain.guest.domain.entities.invitations.WeddingWebsiteEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result

/**
 * RSVP requests, invitation templates, the wedding website and the guests with an e-mail.
 */
interface GuestRsvpRepository {
    /**
     * Editing a template is scoped to an event id, while adding one takes only the input.
     */
    fun editInvitationTemplate(eventId: Int, input: InvitationTemplateInput): Single<Result<InvitationTemplateEntity, CustomError>>

    fun createWeddingWebsite(input: WebsiteInfoInput): Single<Result<WeddingWebsiteEntity, CustomError>>

    /**
     * Looks up key in the preferences named by preferencesName and yields a Boolean, wrapped in
     * the same Result form as the other calls.
     */
    fun readPreference(preferencesName: String, key: String): Single<Result<Boolean, CustomError>>

    fun getRequestForm(): Single<Result<RequestFormEntity, CustomError>>

    fun addInvitationTemplate(input: InvitationTemplateInput): Single<Result<InvitationTemplateEntity, CustomError>>

    fun addGuestEmail(guestId: Int, email: String): Single<Result<Boolean, CustomError>>

    /**
     * getListOfGuests takes no event, while getGuestsByEvent narrows the list to one event id.
     */
    fun getListOfGuests(): Single<Result<List<GuestEntity>, CustomError>>

    fun getGuestsByEvent(eventId: Int): Single<Result<List<GuestEntity>, CustomError>>
}
