/*
 * Wraps one SendInvitationInput so its date can be read and written through Kotlin's
 * KMutableProperty0 interface, with the name, owner class and JVM getter signature that reflection
 * reports supplied by the overrides below.
 */
package guestlist.invitation.property

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput

/** Bound mutable reference to [SendInvitationInput.date]. */
class DateProperty(input: SendInvitationInput) : MutablePropertyReference0(input) {
    override fun get(): Any? = (receiver as SendInvitationInput).date

    /**
     * The cast targets Long?, so null is stored as-is.
     */
    override fun set(value: Any?) {
        (receiver as SendInvitationInput).date = value as Long?
    }

    override val name: String
        get() = "date"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(SendInvitationInput::class.java)

    override fun getSignature(): String = "getDate()Ljava/lang/Long;"
}
