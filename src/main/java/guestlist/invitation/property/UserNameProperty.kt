/*
 * Presents the userName of a bound SendInvitationInput as a KMutableProperty0, so it can be read
 * and written generically and described by name, owner class and JVM signature.
 */
package guestlist.invitation.property

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput

/** Bound mutable reference to [SendInvitationInput.userName]. */
class UserNameProperty(input: SendInvitationInput) : MutablePropertyReference0(input) {
    override fun get(): Any? = (receiver as SendInvitationInput).userName

    /**
     * The cast targets a non-null String, so null or a non-String value throws before assignment.
     */
    override fun set(value: Any?) {
        (receiver as SendInvitationInput).userName = value as String
    }

    override val name: String
        get() = "userName"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(SendInvitationInput::class.java)

    override fun getSignature(): String = "getUserName()Ljava/lang/String;"
}
