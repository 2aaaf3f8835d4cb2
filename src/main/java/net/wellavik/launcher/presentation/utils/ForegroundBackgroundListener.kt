package net.wellavik.launcher.presentation.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Relays ON_START and ON_STOP of whichever lifecycle it is added to, so the foreground and
 * background calls follow that lifecycle's start and stop.
 */
class ForegroundBackgroundListener(private val listener: Callback2) : LifecycleObserver {

    /**
     * will be called when app goes in FOREGROUND
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startSomething() {
        listener.onForeground()
    }

    /**
     * will be called when app goes in BACKGROUND
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopSomething() {
        listener.onBackground()
    }

    interface Callback2 {
        fun onForeground()
        fun onBackground()
    }
}
