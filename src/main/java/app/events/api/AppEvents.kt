package app.events.api

import android.content.Intent
import app.events.model.ConsumableEvent
import d.r.o_2
import org.json.JSONArray

/**
 * Each observer emits values wrapped in ConsumableEvent, so a value reaches only the first
 * consumer that calls consume on it.
 */
interface AppEvents {

    fun observeFirstRun(): o_2<ConsumableEvent<Boolean>>

    fun observeOnboardingDone(): o_2<ConsumableEvent<Boolean>>

    fun observeConfigJson(): o_2<ConsumableEvent<JSONArray>>

    fun observeSessionId(): o_2<ConsumableEvent<String>>
    fun observeLoggedIn(): o_2<ConsumableEvent<Boolean>>
    fun observeUserEmail(): o_2<ConsumableEvent<String>>
    fun observeCountryCode(): o_2<ConsumableEvent<String>>

    /**
     * Intents are delivered once, for the first consumer to act on.
     */
    fun observeLoginIntent(): o_2<ConsumableEvent<Intent>>
    fun observeSettingsIntent(): o_2<ConsumableEvent<Intent>>
    fun observeShareIntent(): o_2<ConsumableEvent<Intent>>

    fun observeNotificationsEnabled(): o_2<ConsumableEvent<Boolean>>
    fun observeLocationEnabled(): o_2<ConsumableEvent<Boolean>>
    fun observeSyncEnabled(): o_2<ConsumableEvent<Boolean>>
    fun observeDarkMode(): o_2<ConsumableEvent<Boolean>>
    fun observeBiometricEnabled(): o_2<ConsumableEvent<Boolean>>
    fun observeTermsAccepted(): o_2<ConsumableEvent<Boolean>>
}
