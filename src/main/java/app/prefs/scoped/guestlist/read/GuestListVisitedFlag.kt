/*
 * Reads the visited flag that GuestListVisitedFlagWriter sets, in the Flags group. The Result is
 * passed back unchanged, so callers must handle a non-success outcome themselves rather than
 * getting a default of false.
 */
package app.prefs.scoped.guestlist.read

import kotlin.reflect.KClass
import app.prefs.repository.PreferencesRepository
import app.prefs.scoped.guestlist.GuestListFlags
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.PreferenceNotRecognizedException
import net.wellavik.libraries.base.classes.Result

class GuestListVisitedFlag(override val repository: PreferencesRepository) : GuestListFlags, FlagReader {
    override val name get() = with(GuestListFlags.GuestListFlagHelpers) { getGroupName() }
    
    // Bring helpers into scope for the compiler
    private val keyPrefix get() = with(GuestListFlags.GuestListFlagHelpers) { getFlagKey() }
    private fun <T : Any> read(type: KClass<T>, key: String) = with(GuestListFlags.GuestListFlagHelpers) { readValue(type, key) }
    
    @Throws(PreferenceNotRecognizedException::class)
    override fun readVisited(keySuffix: String): Result<Boolean, CustomError> {
        // A suffix of abc gives the key guest_list_visited_abc; an empty suffix still leaves the
        // trailing underscore.
        return read(Boolean::class, "${keyPrefix}_$keySuffix")
    }
}
