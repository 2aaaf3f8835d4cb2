/*
 * Answers feature and market questions from three sources: constants, remote config values from
 * RemoteConfigManager, and overrides in the SharedPreferences passed to setSharedPreferences.
 * Overrides are gated by isLocked, which is hard-coded true. Because of that, toggles built on
 * getFlagOrPref return the remote config value and the tracking toggles return false. The market
 * flags come from isFlagSet, which tests only the flag name it is given.
 */
package analytics

import android.content.SharedPreferences
import n.a.h.v.remoteconfig.RemoteConfigManager

object FeatureToggles {

    /**
     * This must be set before getBoolean or hasPreference run, but while isLocked is true the
     * short-circuit checks keep both from being reached.
     */
    private lateinit var sharedPreferences: SharedPreferences

    // Always off.
    @JvmStatic
    val isNewNavigationEnabled: Boolean
        get() = false

    @JvmStatic
    val isToolsNavigationEnabled: Boolean
        get() = false

    @JvmStatic
    val isChatEnabled: Boolean
        get() = false

    @JvmStatic
    val isNational: Boolean
        get() = false

    @JvmStatic
    val isFeatureOffM: Boolean
        get() = false

    @JvmStatic
    val isTrialToggleEnabled: Boolean
        get() = false

    @JvmStatic
    val isStagedToggleEnabled: Boolean
        get() = false

    @JvmStatic
    val isPendingToggleEnabled: Boolean
        get() = false

    @JvmStatic
    val isLabsToggleEnabled: Boolean
        get() = false

    /**
     * The preference key comes first and the remote config default second; when unlocked, a stored
     * value, even false, replaces the remote value.
     */
    @JvmStatic
    val isNativeChecklistEnabled: Boolean
        get() = getFlagOrPref("PREF_NATIVE_CHECKLIST", RemoteConfigManager.isNativeChecklistEnabled())

    @JvmStatic
    val isNativeGuestlistEnabled: Boolean
        get() = getFlagOrPref("PREF_NATIVE_GUESTLIST", RemoteConfigManager.isGuestlistEnabled())

    @JvmStatic
    val isNativeGuestlistRsvpEnabled: Boolean
        get() = getFlagOrPref("PREF_NATIVE_GUESTLIST_RSVP", RemoteConfigManager.isGuestlistRsvpEnabled())

    @JvmStatic
    val isNativeInboxConversationEnabled: Boolean
        get() = getFlagOrPref("PREF_NATIVE_INBOX_CONVERSATION", RemoteConfigManager.isNativeInboxConversationEnabled())

    @JvmStatic
    val isNativeHscEnabled: Boolean
        get() = getFlagOrPref("PREF_NATIVE_HSC", RemoteConfigManager.isNativeHomescreenEnabled() )

    @JvmStatic
    val isNativeCatalogSpotlightsEnabled: Boolean
        get() = getFlagOrPref("PREF_NATIVE_CATALOG_SPOTLIGHTS", RemoteConfigManager.isNativeVendorCatalogEnabled())

    @JvmStatic
    val isNativeCatalogBasicEnabled: Boolean
        get() = getFlagOrPref("PREF_NATIVE_CATALOG_BASIC", RemoteConfigManager.isNativeVendorBasicCatalogEnabled())

    /**
     * Uses the non-short-circuit or, so both catalog getters and their remote config calls are
     * evaluated every time.
     */
    @JvmStatic
    val isNativeCatalogEnabled: Boolean
        get() = isNativeCatalogBasicEnabled or isNativeCatalogSpotlightsEnabled

    @JvmStatic
    val isNativeEnabled: Boolean
        get() = isNativeHscEnabled || isNativeCatalogEnabled

    /**
     * The lock check comes first, so with isLocked true the preference is never read and the
     * result is false.
     */
    @JvmStatic
    val isTrackAnalyticsEnabled: Boolean
        get() = !isLocked && getBoolean("PREF_TRACK_ANALYTICS", false)

    @JvmStatic
    val isTrackNativeEnabled: Boolean
        get() = !isLocked && getBoolean("PREF_TRACK_NATIVE", false)

    @JvmStatic
    val isReviewsLayerEnabled: Boolean
        get() = !isLocked && getBoolean("PREF_REVIEWS_LAYER", false)

    /**
     * Gates every preference override and all three tracking toggles.
     */
    val isLocked: Boolean
        get() = true

    @JvmStatic
    val isFlagAR: Boolean
        get() = isFlagSet("aR")

    @JvmStatic
    val isFlagBR: Boolean
        get() = isFlagSet("bR")

    @JvmStatic
    val isFlagCA: Boolean
        get() = isFlagSet("cA")

    @JvmStatic
    val isFlagCL: Boolean
        get() = isFlagSet("cL")

    @JvmStatic
    val isFlagCO: Boolean
        get() = isFlagSet("cO")

    @JvmStatic
    val isFlagFR: Boolean
        get() = isFlagSet("fR")

    @JvmStatic
    val isFlagMX: Boolean
        get() = isFlagSet("mX")

    @JvmStatic
    val isFlagPE: Boolean
        get() = isFlagSet("pE")

    @JvmStatic
    val isFlagPT: Boolean
        get() = isFlagSet("pT")

    @JvmStatic
    val isFlagIT: Boolean
        get() = isFlagSet("iT")

    @JvmStatic
    val isFlagIN: Boolean
        get() = isFlagSet("iN")

    @JvmStatic
    val isFlagUK: Boolean
        get() = isFlagSet("uK")

    @JvmStatic
    val isFlagUS: Boolean
        get() = isFlagSet("uS")

    @JvmStatic
    val isFlagUY: Boolean
        get() = isFlagSet("uY")

    @JvmStatic
    fun isAllowedByFlags(disabled: Boolean): Boolean {
        if (disabled) return false
        // True only when not disabled and none of the seven listed market flags is set; CA, FR,
        // PT, IT, IN, UK and US are not checked.
        return !isFlagAR && !isFlagBR && !isFlagCL && !isFlagCO && !isFlagMX && !isFlagPE && !isFlagUY
    }

    // Stored overrides are only read while the toggles aren't locked.
    private fun getFlagOrPref(pref: String, defaultValue: Boolean): Boolean {
        var res = defaultValue

        if (!isLocked && hasPreference(pref)) {
            res = getBoolean(pref, false)
        }

        return res
    }


    /**
     * Tests the passed name itself for a case-insensitive "bR" suffix, so among the flag getters
     * only isFlagBR yields true.
     */
    private fun isFlagSet(flag: String): Boolean {
        return flag.endsWith("bR", true)
    }

    private fun getBoolean(key: String, default: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, default)
    }

    private fun hasPreference(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun setSharedPreferences(sharedPreferences: SharedPreferences) {
        FeatureToggles.sharedPreferences = sharedPreferences
    }
}
