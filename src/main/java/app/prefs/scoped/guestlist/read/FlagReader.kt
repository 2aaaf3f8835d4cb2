/*
 * Contract for reading whether a guest-list entry, identified by a key suffix, has been marked
 * visited.
 */
package app.prefs.scoped.guestlist.read

import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.PreferenceNotRecognizedException
import net.wellavik.libraries.base.classes.Result

interface FlagReader {
    @Throws(PreferenceNotRecognizedException::class)
    fun readVisited(keySuffix: String): Result<Boolean, CustomError>
}
