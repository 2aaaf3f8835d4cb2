package app.guestlist.importcontacts

import android.content.ContentResolver
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the phone contacts from the contacts provider as a JSON array of {name, email, phone},
 * the form the import screen parses. Contacts without a name are left out.
 */
object DeviceContacts {

    fun read(resolver: ContentResolver): JSONArray {
        val contacts = linkedMapOf<Long, JSONObject>()
        val projection = arrayOf(
            ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1
        )
        resolver.query(ContactsContract.Data.CONTENT_URI, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(1)?.trim().orEmpty()
                if (name.isEmpty()) continue
                val contact = contacts.getOrPut(cursor.getLong(0)) { JSONObject().put("name", name) }
                when (cursor.getString(2)) {
                    Email.CONTENT_ITEM_TYPE -> if (!contact.has("email")) contact.put("email", cursor.getString(3))
                    Phone.CONTENT_ITEM_TYPE -> if (!contact.has("phone")) contact.put("phone", cursor.getString(3))
                }
            }
        }
        return JSONArray(contacts.values)
    }
}
