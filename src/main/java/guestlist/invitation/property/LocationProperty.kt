/*
 * Gives the location of one bound SendInvitationInput a KMutableProperty0 face: get and set go
 * straight to the field, and the name, owner and getter signature describe it to reflection.
 */
package guestlist.invitation.property

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput

/** Bound mutable reference to [SendInvitationInput.location]. */
class LocationProperty(input: SendInvitationInput) : MutablePropertyReference0(input) {
    override fun get(): Any? = (receiver as SendInvitationInput).location

    /**
     * The cast targets a non-null String, so null or a non-String value throws.
     */
    override fun set(value: Any?) {
        (receiver as SendInvitationInput).location = value as String
    }

    override val name: String
        get() = "location"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(SendInvitationInput::class.java)

    override fun getSignature(): String = "getLocation()Ljava/lang/String;"
}
