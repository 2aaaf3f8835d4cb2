/*
 * Fixes the group name and key prefix for guest-list visited flags and re-exposes the generic read
 * and write helpers as extensions on GuestListFlags. The wrappers only delegate to
 * ScopedPreferences.PreferenceHelpers, so the reader and writer classes need just this one helper
 * object in scope.
 */
package app.prefs.scoped.guestlist

import kotlin.reflect.KClass
import app.prefs.scoped.ScopedPreferences
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.PreferenceNotRecognizedException
import net.wellavik.libraries.base.classes.Result

interface GuestListFlags : ScopedPreferences {
    object GuestListFlagHelpers {
        
        /**
         * Prefix only; callers append an underscore and a suffix.
         */
        fun GuestListFlags.getFlagKey(): String = "guest_list_visited"
        fun GuestListFlags.getGroupName(): String = "Flags"

        @Throws(PreferenceNotRecognizedException::class)
        fun <T : Any> GuestListFlags.readValue(type: KClass<T>, key: String): Result<T, CustomError> {
            return with(ScopedPreferences.PreferenceHelpers) { readValue(type, key) }
        }

        @Throws(PreferenceNotRecognizedException::class)
        fun GuestListFlags.writeFlag(flag: Boolean, key: String) {
            with(ScopedPreferences.PreferenceHelpers) { writeFlag(flag, key) }
        }
    }
}
