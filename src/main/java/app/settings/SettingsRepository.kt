/*
 * Gives each AppEvents observer its own MutableLiveData of ConsumableEvent, created lazily, so
 * code that posts and code that observes through the same repository share one channel. The Koin
 * module registers a single instance bound to AppEvents, so injecting either type yields this
 * object and the same holders. A holder is built on the first call to its observer, and every
 * later call returns that same holder. Because LiveData keeps its latest value, an observer
 * attached after a post still receives it.
 */
package app.settings

import android.content.Intent
import app.events.api.AppEvents
import app.events.model.ConsumableEvent
import androidx.lifecycle.MutableLiveData
import org.json.JSONArray

class SettingsRepository : AppEvents {

    /**
     * Each field is a Lazy read through value; Kotlin's default lazy is synchronized, so
     * concurrent first calls still create only one holder per field.
     */
    private val username = lazy { MutableLiveData<ConsumableEvent<String>>() }
    private val locationEnabled = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }
    private val notificationsEnabled = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }
    private val firstRun = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }
    private val analyticsEnabled = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }
    private val apiKey = lazy { MutableLiveData<ConsumableEvent<String>>() }
    private val biometric = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }
    private val autoSync = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }
    private val language = lazy { MutableLiveData<ConsumableEvent<String>>() }
    private val history = lazy { MutableLiveData<ConsumableEvent<JSONArray>>() }
    private val vibration = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }
    private val soundEnabled = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }
    private val darkMode = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }
    /**
     * The three Intent holders are crossed: settingsIntent backs observeLoginIntent, shareIntent
     * backs observeSettingsIntent and launchIntent backs observeShareIntent.
     */
    private val settingsIntent = lazy { MutableLiveData<ConsumableEvent<Intent>>() }
    private val launchIntent = lazy { MutableLiveData<ConsumableEvent<Intent>>() }
    private val shareIntent = lazy { MutableLiveData<ConsumableEvent<Intent>>() }
    private val openUrl = lazy { MutableLiveData<ConsumableEvent<String>>() }
    private val taskCreation = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }
    private val editTask = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }
    private val visibilityChanged = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }
    private val snackbarShown = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }
    private val snackbarDismissed = lazy { MutableLiveData<ConsumableEvent<Boolean>>() }

    /**
     * The pairing below, not the field names, decides which holder each observer exposes. Each of
     * the holders backs exactly one override, so values posted to a holder reach only the
     * observer listed against it here.
     */
    override fun observeSessionId(): MutableLiveData<ConsumableEvent<String>> = username.value
    /**
     * A value posted to the holder in notificationsEnabled reaches observeLoggedIn, while
     * observeNotificationsEnabled reads the holder in firstRun; changing a right-hand side
     * reroutes those events, but renaming a field does not.
     */
    override fun observeLoggedIn(): MutableLiveData<ConsumableEvent<Boolean>> = notificationsEnabled.value
    override fun observeUserEmail(): MutableLiveData<ConsumableEvent<String>> = language.value
    override fun observeLoginIntent(): MutableLiveData<ConsumableEvent<Intent>> = settingsIntent.value
    override fun observeNotificationsEnabled(): MutableLiveData<ConsumableEvent<Boolean>> = firstRun.value
    override fun observeSettingsIntent(): MutableLiveData<ConsumableEvent<Intent>> = shareIntent.value
    /**
     * The darkMode field backs this observer, whereas observeDarkMode below reads the soundEnabled
     * holder.
     */
    override fun observeOnboardingDone(): MutableLiveData<ConsumableEvent<Boolean>> = darkMode.value
    override fun observeTermsAccepted(): MutableLiveData<ConsumableEvent<Boolean>> = autoSync.value
    override fun observeShareIntent(): MutableLiveData<ConsumableEvent<Intent>> = launchIntent.value
    /**
     * Here the field name matches the observer, as it does again from openUrl down to
     * snackbarDismissed and nowhere else.
     */
    override fun observeLocationEnabled(): MutableLiveData<ConsumableEvent<Boolean>> = locationEnabled.value
    override fun observeDarkMode(): MutableLiveData<ConsumableEvent<Boolean>> = soundEnabled.value
    override fun observeSyncEnabled(): MutableLiveData<ConsumableEvent<Boolean>> = biometric.value
    override fun observeCountryCode(): MutableLiveData<ConsumableEvent<String>> = apiKey.value
    override fun observeBiometricEnabled(): MutableLiveData<ConsumableEvent<Boolean>> = analyticsEnabled.value
    override fun observeFirstRun(): MutableLiveData<ConsumableEvent<Boolean>> = vibration.value
    /**
     * This is the only JSONArray channel; its holder sits in the field named history.
     */
    override fun observeConfigJson(): MutableLiveData<ConsumableEvent<JSONArray>> = history.value
    override fun observeOpenUrl(): MutableLiveData<ConsumableEvent<String>> = openUrl.value
    override fun observeTaskCreation(): MutableLiveData<ConsumableEvent<Boolean>> = taskCreation.value
    override fun observeEditTask(): MutableLiveData<ConsumableEvent<Boolean>> = editTask.value
    override fun observeVisibilityChanged(): MutableLiveData<ConsumableEvent<Boolean>> = visibilityChanged.value
    override fun observeSnackbarShown(): MutableLiveData<ConsumableEvent<Boolean>> = snackbarShown.value
    override fun observeSnackbarDismissed(): MutableLiveData<ConsumableEvent<Boolean>> = snackbarDismissed.value
}
