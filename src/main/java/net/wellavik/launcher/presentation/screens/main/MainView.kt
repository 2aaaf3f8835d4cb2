package net.wellavik.launcher.presentation.screens.main

import android.widget.FrameLayout
import app.launcher.presentation.main.MainState

/**
 * The main screen as the overlays on it (the tools banner) reach it: its shared state and its content frame.
 */
interface MainView {
    fun getNavigator(): MainState
    fun getContentFrame(): FrameLayout?
}
