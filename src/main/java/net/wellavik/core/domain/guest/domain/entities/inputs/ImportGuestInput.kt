/*
 * Batch of contacts, each with a required name and optional email and phone.
 */
package net.wellavik.core.domain.guest.domain.entities.inputs

data class ImportGuestInput(
    val guests:List<ContactInfo>
){
    class ContactInfo(
        val name:String,
        val email:String?,
        val phone:String?
    )
}
