/*
 * Lets an implementer fix a repository and a group name once, then read values and write Boolean
 * flags without passing the name each time. The helpers are extensions on ScopedPreferences kept
 * inside an object, so callers must bring PreferenceHelpers into scope with with(...) to use them.
 */
package app.prefs.scoped

import kotlin.reflect.KClass
import app.prefs.repository.PreferencesRepository
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.PreferenceNotRecognizedException
import net.wellavik.libraries.base.classes.Result

/**
 * Preferences stored in a [PreferencesRepository] under a common [name].
 */
interface ScopedPreferences {
    val repository: PreferencesRepository
    val name: String

    object PreferenceHelpers {
        
        @Throws(PreferenceNotRecognizedException::class)
        fun <T : Any> ScopedPreferences.readValue(type: KClass<T>, key: String): Result<T, CustomError> {
            return repository.read(
                name = name,
                key = key,
                type = type
            )
        }

        @Throws(PreferenceNotRecognizedException::class)
        fun ScopedPreferences.writeFlag(flag: Boolean, key: String) {
            // Only Boolean values can be written here; other types must call repository.write
            // directly.
            repository.write(
                name = name,
                key = key,
                value = flag,
                type = Boolean::class
            )
        }
    }
}
