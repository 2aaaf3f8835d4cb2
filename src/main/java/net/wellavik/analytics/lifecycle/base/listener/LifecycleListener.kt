package net.wellavik.analytics.lifecycle.base.listener

/**
 * A screen's tracking lifecycle: it started or stopped being tracked, paused, resumed, was
 * destroyed, or became visible or hidden.
 */
interface LifecycleListener {
    fun onTrackingStart() {}
    fun onTrackingStop() {}
    fun onTrackingPause() {}
    fun onTrackingResume() {}
    fun onTrackingDestroy() {}
    fun onTrackingVisibilityChanged(visible: Boolean) {}
}
