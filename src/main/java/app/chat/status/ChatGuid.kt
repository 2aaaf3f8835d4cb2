/*
 * Resolves a chat GUID by first reading the "GUID" cookie for a URL and otherwise using a random
 * UUID kept under "PREF_RANDOM_GUID" in preferences. The first time that UUID is created, it is
 * also set as the "GUID" cookie on the API domain, so later cookie lookups for that domain can
 * find it.
 */
package app.chat.status

import android.content.Context
import app.core.environment.ApiEnvironment
import n.a.h.v.format.PreferencesUtils
import app.cookies.CookieHelper

object ChatGuid {
    fun generateRandomGuid(): String {
        return java.util.UUID.randomUUID().toString()
    }

    // Prefers the GUID cookie of the url, else a random GUID kept in the preferences
    fun getGuid(context: Context, url: String): String {
        val guid = getStoredGuid(url)
        return if (guid == null || guid.isEmpty()) {
            getOrCreateGuid(context)
        } else guid
    }

    fun getStoredGuid(url: String?): String? {
        // A null url gives null without reading any cookie.
        return url?.let { CookieHelper.getCookieValue(it, "GUID") }
    }

    fun getOrCreateGuid(context: Context): String {
        // The cookie is written only when the preference is first created. An existing preference
        // is returned without being saved again.
        val guid = if (PreferencesUtils.hasPreference(context, "PREF_RANDOM_GUID")) getRandomGUIDFromPreferences(context) else {
            val guid = generateRandomGuid()
            PreferencesUtils.putString(context, "PREF_RANDOM_GUID", guid)
            saveGuid(guid)
            guid
        }
        return guid
    }

    fun saveGuid(guid: String) {
        val domain = ApiEnvironment.getDomain()
        CookieHelper.setCookie2(domain, "GUID", guid)
    }

    fun getRandomGUIDFromPreferences(context: Context): String {
        return PreferencesUtils.getString(context, "PREF_RANDOM_GUID")
    }
}
