/*
 * Lets callers toggle includeWeddingWebsite on a single SendInvitationInput through
 * KMutableProperty0, with its reflective name, owner and signature answered here.
 */
package guestlist.invitation.property

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput

/** Bound mutable reference to [SendInvitationInput.includeWeddingWebsite]. */
class IncludeWeddingWebsiteProperty(input: SendInvitationInput) : MutablePropertyReference0(input) {
    override fun get(): Any? = (receiver as SendInvitationInput).includeWeddingWebsite

    /**
     * The cast targets a non-null Boolean, so null or any other type throws and the flag keeps its
     * old value.
     */
    override fun set(value: Any?) {
        (receiver as SendInvitationInput).includeWeddingWebsite = value as Boolean
    }

    override val name: String
        get() = "includeWeddingWebsite"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(SendInvitationInput::class.java)

    /**
     * Z is the JVM descriptor for a primitive boolean return.
     */
    override fun getSignature(): String = "getIncludeWeddingWebsite()Z"
}
