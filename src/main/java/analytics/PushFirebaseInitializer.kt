/*
 * Creates a separately named FirebaseApp for push notifications from the API key and app ID
 * supplied by KaluesProvider; DeviceTokenManager later finds it through getPushTag.
 */
package analytics

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import net.wellavik.planner.cpp.KaluesProvider
import timber.log.Timber

internal object PushFirebaseInitializer {
    private val pushTag = "[PUSH_NOTIFICATIONS]"

    fun getPushTag(): String = pushTag

    fun initialize(context: Context) {
        Timber.tag("DEVICE_TOKEN").d("Initializing new Firebase custom app for Push Notifications...")
        initFirebaseApp(context)
    }

    private fun initFirebaseApp(context: Context) {
        val apiKey = KaluesProvider.firebaseProjectApiKey()
        val appId = KaluesProvider.firebaseProjectAppId()
        val options = FirebaseOptions.Builder().run {
            setApiKey(apiKey)
            setApplicationId(appId)
            build()
        }
        // Firebase rejects a second app with the same name, so initialize should run only once per
        // process.
        FirebaseApp.initializeApp(context, options, pushTag)
    }
}
