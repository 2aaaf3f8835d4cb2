/*
 * Lets a presenter bind itself to the main activity; MainPresenter implements it.
 */
package app.launcher.presentation.main

import net.wellavik.launcher.presentation.screens.main.MainActivity

interface MainActivityCallback {
    fun attach(activity: MainActivity)
}
