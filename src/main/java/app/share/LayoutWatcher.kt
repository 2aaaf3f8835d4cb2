/*
 * Watches the height of a MainViewContract screen's main content frame and re-applies its layout
 * when that height changes. observeLayout registers a layout listener on the frame. Each layout
 * pass hands the frame's height to updateHeight, which stores it in currentHeight and reports
 * whether it differs, and only a difference runs applyLayout. With a null screen or frame,
 * observeLayout registers nothing.
 */
package app.share

import analytics.KeyboardUtils
import app.launcher.presentation.main.MainViewContract
import net.wellavik.launcher.presentation.core.Screen

class LayoutWatcher internal constructor(private val screen: MainViewContract?) {

    /**
     * Starts at 0, so the first layout with a nonzero height, e.g. 1200, counts as a change and
     * runs applyLayout.
     */
    private var currentHeight: kotlin.Int = 0

    private fun updateHeight(height: kotlin.Int): kotlin.Boolean {
        val isHeightChanged = currentHeight != height
        if (isHeightChanged) {
            currentHeight = height
        }

        return isHeightChanged
    }

    fun observeLayout() {
        val drawerLayout = screen?.mainContentFrame ?: return
        // Every listener added here shares currentHeight, so a second observeLayout call adds
        // another listener, but only the first listener to see a new height gets true from
        // updateHeight.
        drawerLayout.addOnLayoutChangeListener(object : android.view.View.OnLayoutChangeListener {
            override fun onLayoutChange(
                    v: android.view.View,
                    left: kotlin.Int,
                    top: kotlin.Int,
                    right: kotlin.Int,
                    bottom: kotlin.Int,
                    oldLeft: kotlin.Int,
                    oldTop: kotlin.Int,
                    oldRight: kotlin.Int,
                    oldBottom: kotlin.Int) {
                // Reads the height from the screen's frame again rather than from v, and skips the
                // pass if the frame has become null.
                if (updateHeight(screen?.mainContentFrame?.height ?: return)) {
                    applyLayout()
                }
            }
        })
    }

    private fun applyLayout() {
        screen?.apply {
            // The keyboard branch runs only while neither the header nor the promo is showing; the
            // tab refresh change below runs either way.
            if (!isHeaderVisible() && !promoController.isActive) {
                if (KeyboardUtils.isKeyboardVisible(mainContentFrame)) {
                    hideBottomBar()
                    showNetworkError()
                } else {
                    showSideMenu()
                    showOverlay()
                }
            }

            if (mainView.currentScreen() is Screen) {
                val currentScreen = mainView.currentScreen() as Screen
                if (currentScreen.tabNavigator != null) {
                    currentScreen.tabNavigator?.disableRefresh()
                }
            }
        }
    }
}
