/*
 * Declares an app-wide set of one-shot event streams. Each is a MutableLiveData wrapping a
 * ConsumableEvent, so any holder can both post and observe. ConsumableEvent runs its consumer only
 * on the first consume call. So when observers go through consume, a value that LiveData replays
 * to a new or re-attached observer is not acted on twice. Observers of the same stream share that
 * single delivery.
 */
package app.events.api

import android.content.Intent
import app.events.model.ConsumableEvent
import androidx.lifecycle.MutableLiveData
import org.json.JSONArray

interface AppEvents {

    fun observeFirstRun(): MutableLiveData<ConsumableEvent<Boolean>>

    fun observeOnboardingDone(): MutableLiveData<ConsumableEvent<Boolean>>

    fun observeConfigJson(): MutableLiveData<ConsumableEvent<JSONArray>>

    fun observeSessionId(): MutableLiveData<ConsumableEvent<String>>
    fun observeLoggedIn(): MutableLiveData<ConsumableEvent<Boolean>>
    fun observeUserEmail(): MutableLiveData<ConsumableEvent<String>>
    fun observeCountryCode(): MutableLiveData<ConsumableEvent<String>>

    /**
     * Intents travel as consumable events, so a receiver launches each one at most once even
     * though the LiveData keeps the last Intent.
     */
    fun observeLoginIntent(): MutableLiveData<ConsumableEvent<Intent>>
    fun observeSettingsIntent(): MutableLiveData<ConsumableEvent<Intent>>
    fun observeShareIntent(): MutableLiveData<ConsumableEvent<Intent>>

    fun observeNotificationsEnabled(): MutableLiveData<ConsumableEvent<Boolean>>
    fun observeLocationEnabled(): MutableLiveData<ConsumableEvent<Boolean>>
    fun observeSyncEnabled(): MutableLiveData<ConsumableEvent<Boolean>>
    fun observeDarkMode(): MutableLiveData<ConsumableEvent<Boolean>>
    fun observeBiometricEnabled(): MutableLiveData<ConsumableEvent<Boolean>>
    fun observeTermsAccepted(): MutableLiveData<ConsumableEvent<Boolean>>

    /**
     * Screens post here; the host that shows them consumes.
     */
    fun observeOpenUrl(): MutableLiveData<ConsumableEvent<String>>
    fun observeTaskCreation(): MutableLiveData<ConsumableEvent<Boolean>>
    fun observeEditTask(): MutableLiveData<ConsumableEvent<Boolean>>
    fun observeVisibilityChanged(): MutableLiveData<ConsumableEvent<Boolean>>
    fun observeSnackbarShown(): MutableLiveData<ConsumableEvent<Boolean>>
    fun observeSnackbarDismissed(): MutableLiveData<ConsumableEvent<Boolean>>
}
