/*
 * Describes the main screen as a location target with tab web view, activity, scroll switch and
 * visibility flags.
 */
package app.ui.base2

import android.app.Activity
import app.geolocation.ProvidersWebView
import app.core.screen.LocationTarget

interface MainView : LocationTarget {
    val tabNavigator: ProvidersWebView
    val activity: Activity?
    fun setEnabledScroll(enabled: Boolean)
    val isTabVisible: Boolean
    val isFullscreen: Boolean
}
