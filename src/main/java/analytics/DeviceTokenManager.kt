/*
 * Checks an incoming push token against the token of the push notifications Firebase app and, when
 * they match, stores it locally and registers it. The flow is onTokenReceived, then
 * fetchFirebaseToken, which asks that app for its instance ID asynchronously, then
 * TokenListener.onComplete, then saveToken and registerDeviceWithServer. init must run before a
 * matching token arrives, because registration reads the lateinit dataService and versionName. The
 * Firebase app looked up by tag must already have been created by
 * PushFirebaseInitializer.initialize.
 */
package analytics

import android.content.Context
import android.preference.PreferenceManager
import android.provider.Settings
import app.launcher.state.UserSession
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import net.wellavik.launcher.commons.legacycode.api.DataService
import net.wellavik.launcher.commons.legacycode.api.models.Device
import net.wellavik.launcher.commons.legacycode.api.models.Result
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response
import timber.log.Timber

internal object DeviceTokenManager {

    private lateinit var versionName: String
    private lateinit var dataService: DataService

    fun init(dataService: DataService, versionName: String) {
        this.dataService = dataService
        this.versionName = versionName
    }

    fun isPlayServicesAvailable(context: Context): Boolean {
        // Zero is the success result code of GoogleApiAvailability.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0
    }

    private fun fetchFirebaseToken(context: Context, id: String) {
        val firebaseApp = FirebaseApp.getInstance(PushFirebaseInitializer.getPushTag())
        if (firebaseApp != null) {
            val firebaseInstance = FirebaseInstanceId.getInstance(firebaseApp)
            // The listener receives the incoming token as its id and compares it with the token
            // this app reports once the task finishes.
            firebaseInstance.instanceId.addOnCompleteListener(TokenListener(id, context))
        } else {
            Timber.tag("DEVICE_TOKEN").d("PushNotificationsFirebaseApp is null")
        }
    }

    fun onTokenReceived(context: Context, token: String) {
        Timber.tag("DEVICE_TOKEN").d("handleToken: %s", token)
        fetchFirebaseToken(context, token)
    }

    private fun saveToken(context: Context, id: String) {
        Timber.tag("DEVICE_TOKEN").d("handleValidToken: %s", id)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // apply() writes in the background, and the registration below does not wait for it.
        prefs.edit().putString("sharedPreferencesToken", id).apply()
        registerDeviceWithServer(context, id)
    }

    private fun registerDeviceWithServer(context: Context, id: String) {
        // The server call sends the token, the version given to init and the device's ANDROID_ID;
        // RegisterCallback only logs the outcome, so a failed registration is not retried here.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        dataService.registerDevice(id, versionName, androidId, RegisterCallback())
        val session = UserSession.getInstance()
        val user = session.user
        // The token is also set on the current session user and handed to AppsFlyer for uninstall
        // tracking.
        user.deviceToken = id
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, id)
    }

    class TokenListener(val token: String, val context: Context) : OnCompleteListener<InstanceIdResult> {

        override fun onComplete(task: Task<InstanceIdResult>) {
            if (task.isSuccessful) {
                // Only tokens issued by the push notifications Firebase app are registered
                if (token == task.result?.token) {
                    Timber.tag("DEVICE_TOKEN").d("Received token is from the Push Notification Firebase project: %s", token)
                    saveToken(context, token)
                } else {
                    Timber.tag("DEVICE_TOKEN").d("Received token isn't from the Push Notification Firebase project. Don't do anything with it")
                }
            } else {
                // When the instance ID lookup fails, the failure is logged and the token is
                // dropped.
                Timber.tag("DEVICE_TOKEN").d(task.exception, "getInstanceId failed")
            }
        }
    }

    class RegisterCallback : Callback<Result<Device>> {

        override fun success(result: Result<Device>?, response: Response?) {
            Timber.tag("DEVICE_TOKEN").d("registerDevice success")
        }

        override fun failure(error: RetrofitError?) {
            error?.let {
                Timber.tag("DEVICE_TOKEN").e(it, "RegisterDevice failure")
            }
        }
    }
}
