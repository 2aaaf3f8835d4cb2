/*
 * Follows the location permission flow that a web tab starts. Loading the vendors page makes
 * MainActivity start PermissionActivity for a result. The test then seeds a last-known network
 * location and builds PermissionActivity from the requested intent. It presses enable, grants fine
 * location and delivers the permission result by hand. In the end the activity finishes, and the
 * tab's WebView has evaluated a script that hands the page the seeded coordinates.
 */
package net.wellavik.launcher.views.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.core.environment.ApiEnvironment
import net.wellavik.launcher.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The location permission screen, as the vendors web tab opens it, and the one-shot fix it passes to the page. */
@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun vendorsPageAsksForTheLocationAndAGrantPassesTheFixToThePage() {
        val context = RuntimeEnvironment.getApplication()
        val vendors = ApiEnvironment.getWebBaseUrl() + "/vendors"
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("URL", vendors)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = main.getHomeTabsView()!!.getWebView()
        // The request is expected as soon as the page starts loading, with no onPageFinished call.
        shadowOf(webView).webViewClient.onPageStarted(webView, vendors, null)
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(PermissionActivity::class.java.name, asked.intent.component!!.className)
        assertEquals(102, asked.requestCode)

        // The location is seeded before the permission activity is built, so it is already there
        // whenever the fix is read. Its time is set to now. The values 41.39 and 2.17 reappear in
        // the script the test checks at the end.
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation("network",
            Location("network").apply { latitude = 41.39; longitude = 2.17; time = System.currentTimeMillis() })
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, asked.intent).setup().get()
        permission.binding.enable.performClick()
        // Pressing enable must request exactly one permission, fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(permission).lastRequestedPermission.requestedPermissions.single())
        // The test grants the permission on the shadow application first, then calls the result
        // callback itself with a matching granted result.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        permission.onRequestPermissionsResult(2, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Runs the main-thread work queued by the result, before the finish and the script are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(permission.isFinishing)
        val script = shadowOf(webView).lastEvaluatedJavascript
        // The script is passed as the failure message, so a mismatch shows what was actually
        // evaluated.
        assertTrue(script, script.contains("mobile_common_geoLocation({ coords: {latitude: 41.39, longitude: 2.17}"))
    }
}
