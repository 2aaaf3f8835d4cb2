/*
 * Carries the contacts to import; each contact needs a name, while email and phone may be omitted.
 */
package net.wellavik.core.domain.guest.usecases.importguest

data class ImportGuestInput(
    val guests: List<ContactInfo>
)  {
    class ContactInfo(
        val name: String,
        val email: String = "",
        val phone: String = ""
    )
}
