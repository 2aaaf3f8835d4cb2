/*
 * Routes reads and writes of one SendInvitationInput's message through KMutableProperty0, with its
 * reflective name, owner class and JVM getter signature fixed by these overrides.
 */
package guestlist.invitation.property

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput

/** Bound mutable reference to [SendInvitationInput.message]. */
class MessageProperty(input: SendInvitationInput) : MutablePropertyReference0(input) {
    override fun get(): Any? = (receiver as SendInvitationInput).message

    /**
     * The cast targets a non-null String, so null or another type throws and leaves the message
     * unchanged.
     */
    override fun set(value: Any?) {
        (receiver as SendInvitationInput).message = value as String
    }

    override val name: String
        get() = "message"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(SendInvitationInput::class.java)

    override fun getSignature(): String = "getMessage()Ljava/lang/String;"
}
