/*
 * Binds to one SendInvitationInput and exposes its partnerName as a KMutableProperty0, reporting
 * the name, owner class and JVM getter signature that reflection needs.
 */
package guestlist.invitation.property

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput

/** Bound mutable reference to [SendInvitationInput.partnerName]. */
class PartnerNameProperty(input: SendInvitationInput) : MutablePropertyReference0(input) {
    override fun get(): Any? = (receiver as SendInvitationInput).partnerName

    /**
     * The cast targets a non-null String, so assigning null or a non-String throws instead of
     * clearing the name.
     */
    override fun set(value: Any?) {
        (receiver as SendInvitationInput).partnerName = value as String
    }

    override val name: String
        get() = "partnerName"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(SendInvitationInput::class.java)

    override fun getSignature(): String = "getPartnerName()Ljava/lang/String;"
}
