/*
 * Exposes vendorId on one SendInvitationInput as a KMutableProperty0, passing get and set to the
 * field and returning fixed reflective metadata for its name, owner and getter signature.
 */
package guestlist.invitation.property

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput

/** Bound mutable reference to [SendInvitationInput.vendorId]. */
class VendorIdProperty(input: SendInvitationInput) : MutablePropertyReference0(input) {
    override fun get(): Any? = (receiver as SendInvitationInput).vendorId

    /**
     * The cast targets a non-null String, so null or a non-String value throws and vendorId stays
     * unchanged.
     */
    override fun set(value: Any?) {
        (receiver as SendInvitationInput).vendorId = value as String
    }

    override val name: String
        get() = "vendorId"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(SendInvitationInput::class.java)

    override fun getSignature(): String = "getVendorId()Ljava/lang/String;"
}
