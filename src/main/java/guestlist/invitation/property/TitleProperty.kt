/*
 * Lets one SendInvitationInput's title be read and assigned through KMutableProperty0, with the
 * name, owner class and getter signature that reflection reports answered by the overrides.
 */
package guestlist.invitation.property

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput

/** Bound mutable reference to [SendInvitationInput.title]. */
class TitleProperty(input: SendInvitationInput) : MutablePropertyReference0(input) {
    override fun get(): Any? = (receiver as SendInvitationInput).title

    /**
     * The cast targets a non-null String, so null or a non-String value throws.
     */
    override fun set(value: Any?) {
        (receiver as SendInvitationInput).title = value as String
    }

    override val name: String
        get() = "title"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(SendInvitationInput::class.java)

    override fun getSignature(): String = "getTitle()Ljava/lang/String;"
}
