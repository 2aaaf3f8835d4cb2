/*
 * Abstracts reading and writing preferences addressed by a preference-set name and a key, with the
 * value's Kotlin class passed explicitly. Reads return a Result carrying CustomError instead of a
 * bare value.
 */
package app.net.convert

import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.PreferenceNotRecognizedException
import net.wellavik.libraries.base.classes.Result

interface PreferenceStore {
    @Throws(PreferenceNotRecognizedException::class)
    fun <T : Any> readPreference(
        prefsName: String,
        key: String,
        returnType: KClass<T>
    ): Result<T, CustomError>

    @Throws(PreferenceNotRecognizedException::class)
    fun <T : Any> writePreference(
        prefsName: String,
        key: String,
        value: T,
        valueType: KClass<T>
    )
}
