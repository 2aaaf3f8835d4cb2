/*
 * Listens for device shakes and opens a DomainSettingsDialog on each one. start hands a
 * ShakeDetector the app's SensorManager, and every detected shake builds a new dialog from the
 * debuggable flag and the default shared preferences. stop halts that detector.
 */
package app.shake

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.hardware.SensorManager
import android.preference.PreferenceManager
import android.view.LayoutInflater
import com.squareup.seismic.ShakeDetector
import net.wellavik.launcher.MainApplication

class ShakeManager(private val app: MainApplication) {
    val sensorManager: SensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * True when the application's flags include FLAG_DEBUGGABLE. The value is passed to every
     * dialog.
     */
    val debuggable = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    private lateinit var shakeDetector: ShakeDetector
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    fun start(context: Context, layoutInflater: LayoutInflater, extended: Boolean = false) {
        // Shows the domain settings dialog whenever the device is shaken
        shakeDetector = ShakeDetector(object : ShakeDetector.Listener {
            override fun hearShake() {
                val domainSettingsDialog = DomainSettingsDialog(debuggable, sharedPreferences)
                domainSettingsDialog.show(context, layoutInflater, extended)
            }
        })
        shakeDetector.start(sensorManager)
    }

    fun stop() {
        // Throws UninitializedPropertyAccessException if start has not run yet, because
        // shakeDetector is lateinit and is only set there.
        shakeDetector.stop()
    }
}
