/*
 * Records banner closes in two stages: the first dismissal stores today's date under the closed-at
 * key, and any later dismissal, once that date exists, sets the permanent flag. Names and keys
 * come from BannerKeys, the same source PostponableBannerPolicy uses when it reads these entries
 * to decide visibility.
 */
package app.prefs.scoped.banner.dismiss

import java.util.Date
import kotlin.reflect.KClass
import app.prefs.repository.PreferencesRepository
import app.prefs.scoped.ScopedPreferences
import app.prefs.scoped.banner.BannerPreferences
import app.util.ext.formatDateWithPattern
import net.wellavik.libraries.base.classes.Success

class ObvabexBannerDismisser(override val repository: PreferencesRepository) : BannerDismisser, BannerPreferences {

    override val name get() = with(BannerPreferences.BannerKeys) { getBannerName() }
    
    private val dateFormat get() = with(BannerPreferences.BannerKeys) { getDateFormat() }
    private val closedAtKey get() = with(BannerPreferences.BannerKeys) { getClosedAtKey() }
    private val permanentKey get() = with(BannerPreferences.BannerKeys) { getPermanentKey() }

    private fun write(flag: Boolean, key: String) = with(ScopedPreferences.PreferenceHelpers) { writeFlag(flag, key) }
    private fun <T : Any> read(type: KClass<T>, key: String) = with(ScopedPreferences.PreferenceHelpers) { readValue(type, key) }

    override fun dismiss() {
        // Any read result other than Success, such as an absent key, counts as no record, so that
        // dismissal starts the first stage.
        if (hasClosedAtRecord()) {
            write(true, permanentKey)
        } else {
            val dateString = Date().formatDateWithPattern(dateFormat)
            // Goes through the repository directly because PreferenceHelpers only writes Boolean
            // flags; the date is stored as text in the ddMMMyyyy pattern.
            repository.write(name, closedAtKey, dateString, String::class)
        }
    }

    private fun hasClosedAtRecord() = read(String::class, closedAtKey) is Success
}
