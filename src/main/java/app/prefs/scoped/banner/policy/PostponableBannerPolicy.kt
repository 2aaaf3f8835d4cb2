/*
 * Decides whether the banner may appear, using the entries ObvabexBannerDismisser writes. A
 * permanent flag hides it outright; otherwise a stored close date postpones it until maxDaysCount
 * whole days have passed, and a missing or unparseable date lets it show.
 */
package app.prefs.scoped.banner.policy

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import app.prefs.repository.PreferencesRepository
import app.prefs.scoped.ScopedPreferences
import app.prefs.scoped.banner.BannerPreferences
import app.util.ext.parseDateWithPattern
import net.wellavik.libraries.base.classes.Success

class PostponableBannerPolicy(override val repository: PreferencesRepository) : BannerDisplayPolicy, BannerPreferences {
    
    override val name get() = with(BannerPreferences.BannerKeys) { getBannerName() }
    
    private val dateFormat get() = with(BannerPreferences.BannerKeys) { getDateFormat() }
    private val closedAtKey get() = with(BannerPreferences.BannerKeys) { getClosedAtKey() }
    private val permanentKey get() = with(BannerPreferences.BannerKeys) { getPermanentKey() }

    private fun <T : Any> read(type: KClass<T>, key: String) = with(ScopedPreferences.PreferenceHelpers) { readValue(type, key) }

    override fun shouldShow(maxDaysCount: Int): Boolean {
        val closeDateString = read(String::class, closedAtKey)
        // A missing or failed read of the flag counts as not permanently closed.
        val isPermanentlyClosed = read(Boolean::class, permanentKey).let { if (it is Success) it.value else false }
        if (isPermanentlyClosed) return false

        if (closeDateString is Success) {
            val closeDate = closeDateString.value.parseDateWithPattern(dateFormat)
            if (closeDate != null) {
                val diffInMillis = Date().time - closeDate.time
                // toDays truncates, so a close 2.9 days ago gives 2 and, with maxDaysCount 3, the
                // banner stays hidden until the third full day has passed.
                val daysInBetween = TimeUnit.MILLISECONDS.toDays(diffInMillis)
                return daysInBetween >= maxDaysCount
            }
        }
        return true
    }
}
