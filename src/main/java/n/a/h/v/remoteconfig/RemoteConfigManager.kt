/*
 * Reads feature flags and upgrade-screen strings from Firebase Remote Config and fetches fresh
 * values. Each getter reads its key from FirebaseRemoteConfig.getInstance() at call time. A getter
 * therefore sees the last activated values or, failing that, the defaults installed by
 * fetchRemoteConfig. fetchRemoteConfig sets those defaults on the instance it is given and then
 * fetches only when Play Services are available. It activates the result on success and completes
 * the returned Completable whatever happens.
 */
package n.a.h.v.remoteconfig

import android.annotation.SuppressLint
import android.content.Context
import analytics.DeviceTokenManager
import analytics.FeatureToggles
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

object RemoteConfigManager {

    /**
     * Before fetchRemoteConfig has set defaults on the singleton, these getters return Remote
     * Config's built-in fallbacks, false or an empty string, rather than the map below.
     */
    @JvmStatic
    fun isNewTaskSummaryEnabled() = getBooleanValue("new_task_summary_enabled")

    @JvmStatic
    fun isCovid19BannerEnabled() = getBooleanValue("covid19_banner_enabled")

    @JvmStatic
    fun isNativeVendorCatalogEnabled() = getBooleanValue("native_vendor_catalog_enabled")

    @JvmStatic
    fun isNativeVendorBasicCatalogEnabled() = getBooleanValue("native_vendor_basic_catalog_enabled")

    @JvmStatic
    fun isNativeHomescreenEnabled() = getBooleanValue("native_homescreen_enabled")

    @JvmStatic
    fun isGuestlistEnabled() = getBooleanValue("native_guestlist_enabled")

    @JvmStatic
    fun isGuestlistRsvpEnabled() = getBooleanValue("guestlist_rsvp_enabled")

    @JvmStatic
    fun isNativeChecklistEnabled() = getBooleanValue("native_checklist_enabled")

    @JvmStatic
    fun isNativeInboxConversationEnabled() = getBooleanValue("native_inbox_conversation_enabled")

    @JvmStatic
    fun isDiscussionButtonSquare() = getBooleanValue("discussion_button_square")

    @JvmStatic
    fun isInappReviewPromptEnabled() = getBooleanValue("inapp_review_prompt_enabled")

    /**
     * Returned as a string; Remote Config stores the integer default 7 in string form, so callers
     * get "7" and must parse it.
     */
    @JvmStatic
    fun getReviewsSessionCount() = getStringValue("reviews_session_count")

    @JvmStatic
    fun isToolsContestEnabled() = getBooleanValue("tools_contest_enabled")

    @JvmStatic
    fun getUpgradeMinimumVersion() = getStringValue("upgrade_minimum_version")

    @JvmStatic
    fun getUpgradeScreenIconUrl() = getStringValue("upgrade_screen_icon_url")

    @JvmStatic
    fun getUpgradeScreenTitle() = getStringValue("upgrade_screen_title")

    @JvmStatic
    fun getUpgradeScreenMessage() = getStringValue("upgrade_screen_message")

    @JvmStatic
    fun getUpgradeScreenActionTitle() = getStringValue("upgrade_screen_action_title")

    @JvmStatic
    fun getUpgradeScreenAppStoreUrl() = getStringValue("upgrade_screen_appstore_url")


    @JvmStatic
    fun isHappyMomentsEnabled() = getBooleanValue("happy_moments_enabled")

    /**
     * Rebuilt on each call, so the FeatureToggles values are read when fetchRemoteConfig runs.
     * engagement_group is listed here but has no getter in this object.
     */
    private fun getDefaults() = mapOf(
            "happy_moments_enabled" to FeatureToggles.isFlagUS,
            "tools_contest_enabled" to false,
            "reviews_session_count" to 7,
            "engagement_group" to "engagement_group_none",
            "native_homescreen_enabled" to FeatureToggles.isNativeHscEnabled,
            "native_vendor_basic_catalog_enabled" to FeatureToggles.isNativeCatalogBasicEnabled,
            "native_vendor_catalog_enabled" to FeatureToggles.isNativeCatalogSpotlightsEnabled,
            "discussion_button_square" to false,
            "native_checklist_enabled" to FeatureToggles.isNativeChecklistEnabled,
            "new_task_summary_enabled" to false,
            "native_guestlist_enabled" to FeatureToggles.isNativeGuestlistEnabled,
            "covid19_banner_enabled" to false,
            "inapp_review_prompt_enabled" to false,
            "guestlist_rsvp_enabled" to FeatureToggles.isNativeGuestlistRsvpEnabled,
            "native_inbox_conversation_enabled" to FeatureToggles.isNativeInboxConversationEnabled,
            "upgrade_minimum_version" to "0",
            "upgrade_screen_icon_url" to "",
            "upgrade_screen_title" to "",
            "upgrade_screen_message" to "",
            "upgrade_screen_action_title" to "",
            "upgrade_screen_appstore_url" to ""
    )

    private val fetchTimeoutMillis: Long = 12000

    @JvmStatic
    fun isDisabled(): Boolean {
        return false
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun fetchRemoteConfig(remoteConfig: FirebaseRemoteConfig,
                          context: Context): Completable {
        // Defaults are set when this method is called, not on subscription, so they apply even if
        // the Completable is never subscribed.
        remoteConfig.setDefaults(getDefaults())
        return Completable.create({ completableSubscriber ->
            val googleApiAvailability = DeviceTokenManager.isPlayServicesAvailable(context)
            // Without Play Services the stream completes at once, leaving the defaults or earlier
            // activated values in effect.
            if (googleApiAvailability) {
                val task = remoteConfig.fetch(fetchTimeoutMillis)
                // The stream is completed on both success and failure, so a failed fetch never
                // reaches subscribers as an error.
                task.addOnCompleteListener({ task ->
                    if (task.isSuccessful) {
                        Timber.tag("REMOTE_CONFIG").d("Fetch Succeeded")
                        // Fetched values stay pending until activated; only then do get calls on
                        // this instance return them.
                        remoteConfig.activateFetched()
                    } else {
                        Timber.tag("REMOTE_CONFIG").d("Fetch Failed ")
                    }
                    completableSubscriber.onComplete()
                })
            } else {
                completableSubscriber.onComplete()
            }
        }).subscribeOn(Schedulers.io()).onErrorComplete()
    }

    private fun getBooleanValue(key: String): Boolean {
        // Reads from the default singleton, not the instance passed to fetchRemoteConfig; the two
        // match only when callers pass FirebaseRemoteConfig.getInstance().
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }

    private fun getStringValue(key: String): String {
        return FirebaseRemoteConfig.getInstance().getString(key)
    }
}
