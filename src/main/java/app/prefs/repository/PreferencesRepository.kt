/*
 * Storage contract for typed preference values addressed by a group name plus a key; reads report
 * their outcome through Result, and both operations declare PreferenceNotRecognizedException.
 */
package app.prefs.repository

import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.PreferenceNotRecognizedException
import net.wellavik.libraries.base.classes.Result

interface PreferencesRepository {
    @Throws(PreferenceNotRecognizedException::class)
    fun <T : Any> read(name: String, key: String, type: KClass<T>): Result<T, CustomError>
    @Throws(PreferenceNotRecognizedException::class)
    fun <T : Any> write(name: String, key: String, value: T, type: KClass<T>)
}
