/*
 * Checks two PreferencesUtils rules in the application's default context. putBoolean with an empty
 * key stores nothing. Removing "1" from a stored set of "1" and "2" leaves exactly "2".
 */
package n.a.h.v.format

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesUtilsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun anEmptyKeyIsNeverStoredAndRemovingFromASetKeepsTheRest() {
        PreferencesUtils.putBoolean(context, "", true)
        assertFalse(PreferencesUtils.hasPreference(context, ""))

        PreferencesUtils.putStringSet(context, "BOOKED", setOf("1", "2"))
        PreferencesUtils.removeFromStringSet(context, "BOOKED", "1")

        assertEquals(setOf("2"), PreferencesUtils.getStringSet(context, "BOOKED"))
    }
}
