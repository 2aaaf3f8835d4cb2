/*
 * Marks guest-list entries visited by writing true under guest_list_visited_<suffix> in the Flags
 * group, the same key GuestListVisitedFlag reads. Nothing here writes false, so a flag once set
 * stays set as far as this class is concerned.
 */
package app.prefs.scoped.guestlist.write

import app.prefs.repository.PreferencesRepository
import app.prefs.scoped.guestlist.GuestListFlags
import net.wellavik.libraries.base.classes.PreferenceNotRecognizedException

class GuestListVisitedFlagWriter(override val repository: PreferencesRepository) : GuestListFlags, FlagWriter {
    override val name get() = with(GuestListFlags.GuestListFlagHelpers) { getGroupName() }
    
    // Bring helpers into scope for the compiler
    private val keyPrefix get() = with(GuestListFlags.GuestListFlagHelpers) { getFlagKey() }
    private fun write(flag: Boolean, key: String) = with(GuestListFlags.GuestListFlagHelpers) { writeFlag(flag, key) }

    @Throws(PreferenceNotRecognizedException::class)
    override fun writeVisited(keySuffix: String) {
        write(true, "${keyPrefix}_$keySuffix")
    }
}
