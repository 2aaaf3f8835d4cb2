/*
 * Handles the outcome of a fine-location permission request and returns whether the system will no
 * longer ask the user. onLocationPermissionResult closes a PermissionActivity and marks the
 * request handled on the main activity's navigator. When the permission is granted, it also
 * fetches a location for that navigator's current page. onLocationPermissionUpdate instead takes
 * the current screen from the injected Navigator and, when denied, notifies a VendorsFragment.
 */
package app.share

import android.Manifest
import android.app.Activity
import android.os.Build
import app.navigation.impl.Navigator
import app.geolocation.LocationHelper
import app.directory.state.VendorsFragment
import app.vendors.list.VendorPageView
import net.wellavik.launcher.presentation.screens.main.MainActivity
import net.wellavik.launcher.views.activities.PermissionActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object PermissionHandler : KoinComponent {

    private val sessionStore: Navigator by inject()

    fun onLocationPermissionResult(activity: Activity, geolocationManager: LocationHelper, grantResults: IntArray): Boolean {
        // True only above API 23, when no rationale would be shown and the result is denied; the
        // value is returned to the caller unchanged.
        val dontAskAgain = (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) && !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) && PermissionResultChecker.isDenied(grantResults)
        if (activity is PermissionActivity)
            activity.finish()

        val mainActivity = getMainActivity(activity)
        if (mainActivity != null)
            mainActivity.pageNavigator().setLocationPermissionHandled(true)
        // A location is fetched only when the result is not denied and a MainActivity was found.
        if (!PermissionResultChecker.isDenied(grantResults) && mainActivity != null && mainActivity.pageNavigator() != null)
            geolocationManager.fetchLocation(mainActivity.pageNavigator().currentPage())

        return dontAskAgain
    }

    fun getMainActivity(activity: Activity): MainActivity? {
        // Returns null only when ActivityHolder holds nothing and the passed activity is not a
        // MainActivity.
        val mainActivity: MainActivity? = if (ActivityHolder.getActivity() != null)
            ActivityHolder.getActivity()
        else if (activity is MainActivity)
            activity
        else
            null
        return mainActivity
    }

    fun onLocationPermissionUpdate(activity: Activity, geolocationManager: LocationHelper, grantResults: IntArray): Boolean {
        val dontAskAgain = (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) && !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) && PermissionResultChecker.isDenied(grantResults)
        // The target screen comes from the injected Navigator, so this path needs no MainActivity.
        val vendorPageView = sessionStore.getCurrentScreen()

        if (!PermissionResultChecker.isDenied(grantResults))
            geolocationManager.fetchLocation(vendorPageView)
        else if (vendorPageView is VendorsFragment)
            vendorPageView.onLocationPermissionDenied()

        return dontAskAgain
    }
}
