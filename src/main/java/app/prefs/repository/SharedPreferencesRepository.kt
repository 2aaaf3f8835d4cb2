/*
 * Stores typed values in SharedPreferences files opened in private mode, one file per group name.
 * read and write pick the getter or putter from the Kotlin type. readPreference and
 * writePreference only forward to them for PreferenceStore callers.
 */
package app.prefs.repository

import android.content.Context
import app.net.convert.PreferenceStore
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.PreferenceNotRecognizedException
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

/**
 * Keeps each group name in the app's SharedPreferences file of that name. A key never written
 * reads as Failure(NotFound); a type other than Boolean, Int, Long, Float or String throws.
 */
class SharedPreferencesRepository(private val context: Context) : PreferencesRepository, PreferenceStore {

    override fun <T : Any> read(name: String, key: String, type: KClass<T>): Result<T, CustomError> {
        val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        // Checked first so that an absent key is never taken for the getters' defaults: an absent
        // Int key gives NotFound, not Success(0).
        if (!preferences.contains(key)) return Failure(NotFound(key))
        // A key stored as another type, such as a String read with Int::class, makes the getter
        // throw ClassCastException.
        val value: Any = when (type) {
            Boolean::class -> preferences.getBoolean(key, false)
            Int::class -> preferences.getInt(key, 0)
            Long::class -> preferences.getLong(key, 0L)
            Float::class -> preferences.getFloat(key, 0f)
            String::class -> preferences.getString(key, null).orEmpty()
            else -> throw PreferenceNotRecognizedException()
        }
        // The cast goes unchecked because T is erased, but each branch yields the type that type
        // names.
        @Suppress("UNCHECKED_CAST")
        return Success(value as T)
    }

    override fun <T : Any> write(name: String, key: String, value: T, type: KClass<T>) {
        val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
        // The branch follows value's runtime class; an unsupported value throws before anything is
        // put into the editor.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw PreferenceNotRecognizedException()
        }
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so a read right after this already sees the value.
        editor.apply()
    }

    override fun <T : Any> readPreference(prefsName: String, key: String, returnType: KClass<T>): Result<T, CustomError> =
        read(prefsName, key, returnType)

    override fun <T : Any> writePreference(prefsName: String, key: String, value: T, valueType: KClass<T>) =
        write(prefsName, key, value, valueType)
}
