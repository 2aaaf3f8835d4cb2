package app.settings

import android.content.Intent
import app.events.api.AppEvents
import app.events.model.ConsumableEvent
import d.r.o_2
import org.json.JSONArray

class SettingsRepository : AppEvents {

    /**
     * Each holder is created only when its observer is first read, and lazy's default locking
     * keeps concurrent first reads on one instance.
     */
    private val username = lazy { o_2<ConsumableEvent<String>>() }
    private val locationEnabled = lazy { o_2<ConsumableEvent<Boolean>>() }
    private val notificationsEnabled = lazy { o_2<ConsumableEvent<Boolean>>() }
    private val firstRun = lazy { o_2<ConsumableEvent<Boolean>>() }
    private val analyticsEnabled = lazy { o_2<ConsumableEvent<Boolean>>() }
    private val apiKey = lazy { o_2<ConsumableEvent<String>>() }
    private val biometric = lazy { o_2<ConsumableEvent<Boolean>>() }
    private val autoSync = lazy { o_2<ConsumableEvent<Boolean>>() }
    private val language = lazy { o_2<ConsumableEvent<String>>() }
    private val history = lazy { o_2<ConsumableEvent<JSONArray>>() }
    private val vibration = lazy { o_2<ConsumableEvent<Boolean>>() }
    private val soundEnabled = lazy { o_2<ConsumableEvent<Boolean>>() }
    private val darkMode = lazy { o_2<ConsumableEvent<Boolean>>() }
    private val settingsIntent = lazy { o_2<ConsumableEvent<Intent>>() }
    private val launchIntent = lazy { o_2<ConsumableEvent<Intent>>() }
    private val shareIntent = lazy { o_2<ConsumableEvent<Intent>>() }

    /**
     * The pairing below, not the field names, decides which holder each observer exposes. Each of
     * the sixteen holders backs exactly one override, so values posted to a holder reach only the
     * observer listed against it here.
     */
    override val observeSessionId: o_2<ConsumableEvent<String>> get() = username.value
    override val observeLoggedIn: o_2<ConsumableEvent<Boolean>> get() = notificationsEnabled.value
    override val observeUserEmail: o_2<ConsumableEvent<String>> get() = language.value
    override val observeLoginIntent: o_2<ConsumableEvent<Intent>> get() = settingsIntent.value
    override val observeNotificationsEnabled: o_2<ConsumableEvent<Boolean>> get() = firstRun.value
    override val observeSettingsIntent: o_2<ConsumableEvent<Intent>> get() = shareIntent.value
    override val observeOnboardingDone: o_2<ConsumableEvent<Boolean>> get() = darkMode.value
    override val observeTermsAccepted: o_2<ConsumableEvent<Boolean>> get() = autoSync.value
    override val observeShareIntent: o_2<ConsumableEvent<Intent>> get() = launchIntent.value
    override val observeLocationEnabled: o_2<ConsumableEvent<Boolean>> get() = locationEnabled.value
    override val observeDarkMode: o_2<ConsumableEvent<Boolean>> get() = soundEnabled.value
    override val observeSyncEnabled: o_2<ConsumableEvent<Boolean>> get() = biometric.value
    override val observeCountryCode: o_2<ConsumableEvent<String>> get() = apiKey.value
    override val observeBiometricEnabled: o_2<ConsumableEvent<Boolean>> get() = analyticsEnabled.value
    override val observeFirstRun: o_2<ConsumableEvent<Boolean>> get() = vibration.value
    override val observeConfigJson: o_2<ConsumableEvent<JSONArray>> get() = history.value
}
