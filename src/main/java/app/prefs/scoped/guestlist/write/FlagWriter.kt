/*
 * Contract for marking a guest-list entry, identified by a key suffix, as visited.
 */
package app.prefs.scoped.guestlist.write

import net.wellavik.libraries.base.classes.PreferenceNotRecognizedException

interface FlagWriter {
    @Throws(PreferenceNotRecognizedException::class)
    fun writeVisited(keySuffix: String)
}
