package app.core.launcher.ui.screens.main

import net.wellavik.launcher.helpers.MaterialTabHost

/**
 * The main screen as the deep-link router sees it: its tab bar.
 */
interface MainActivityView {
    val tabHost: MaterialTabHost
}
