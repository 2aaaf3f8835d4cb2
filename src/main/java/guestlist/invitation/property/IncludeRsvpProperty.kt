/*
 * Exposes the includeRsvp flag of one SendInvitationInput as a KMutableProperty0, so generic code
 * can get and set it and read its name, owner class and getter signature.
 */
package guestlist.invitation.property

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput

/** Bound mutable reference to [SendInvitationInput.includeRsvp]. */
class IncludeRsvpProperty(input: SendInvitationInput) : MutablePropertyReference0(input) {
    override fun get(): Any? = (receiver as SendInvitationInput).includeRsvp

    /**
     * The cast targets a non-null Boolean, so a null or non-Boolean value throws before the field
     * changes.
     */
    override fun set(value: Any?) {
        (receiver as SendInvitationInput).includeRsvp = value as Boolean
    }

    override val name: String
        get() = "includeRsvp"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(SendInvitationInput::class.java)

    override fun getSignature(): String = "getIncludeRsvp()Z"
}
