/*
 * Decides whether the on-screen navigation bar is visible. It compares a view group's height with
 * the real display height, with and without the status bar, then requires the platform
 * navigation-bar flag and that isExcludedDevice is false. The context must be an Activity, since
 * the height is read through a cast.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import app.share.DisplayUtils.dpToPx
import app.share.DisplayUtils.getStatusBarHeight
import app.share.DisplayUtils.isExcludedDevice

class DisplayUtils2 {
    companion object helper {

        private fun getScreenHeight(context: Context?): Int {
            val wm = (context as Activity).windowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getRealSize(size)
            return size.y
        }

        private val statusBarHeight: Int
            get() {
                try {
                    return getStatusBarHeight()
                } catch (e: Throwable) {}

                // fall back to the default status bar height
                return dpToPx(24f)
            }

        private fun hasNavigationBar(context: Context): Boolean {
            // When the platform lacks this resource, the id is 0 and getBoolean throws, which
            // propagates to the caller of isNavigationBarShown.
            val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
            return context.resources.getBoolean(id)
        }

        /**
         * Example: screen 2340, status bar 72; a view 2268 or 2340 tall passes both height tests,
         * while a view 2200 tall fails both, so the result is false whatever the flag says.
         */
        fun isNavigationBarShown(context: Context, viewGroup: ViewGroup): Boolean {
            val screenHeight = getScreenHeight(context)
            val statusBarHeight = statusBarHeight
            var viewHeightEqScreenHeight = false
            try {
                viewHeightEqScreenHeight =
                        viewGroup.height == screenHeight || viewGroup.height == screenHeight - statusBarHeight
            } catch (e: Throwable) {}
            val hasNavBar =
                    hasNavigationBar(context) && viewHeightEqScreenHeight && !isExcludedDevice()

            val heightEqWithoutFooters = viewGroup.height < screenHeight - statusBarHeight
            return hasNavBar && !heightEqWithoutFooters
        }
    }
}
